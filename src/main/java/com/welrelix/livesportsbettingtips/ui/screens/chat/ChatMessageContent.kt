/*
 * Draws one chat message inside a caller's column: an optional delete icon, an optional image, the
 * message text and its formatted time. Delete calls the view model's deleteChat with the message's
 * parent and key. On success it reloads the chats for cId, and on failure it shows a short toast
 * with the error text. uploadLoading is state shared with the caller, and it controls the spinner
 * over the image.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.data.db.models.ChatModel
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

internal class ChatMessageContent(
    val isAdmin: Boolean,
    val chat: ChatModel,
    val viewModel: ChatViewModel,
    val cId: String,
    val context: Context,
    val uploadLoading: MutableState<Boolean>
) {
    /**
     * As an operator extension on ColumnScope, it can only be invoked from inside a Column's
     * content lambda, where the instance is called like a function.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // Only an admin viewer may delete messages sent by an admin
            if (isAdmin && chat.admin)
                Icon(
                    painter = painterResource(id = R.drawable.delete),
                    contentDescription = "delete",
                    modifier = Modifier.clickable {
                        // The list for cId is reloaded only after the delete succeeds, so a failed
                        // delete leaves the list untouched and just raises the toast.
                        viewModel.deleteChat(chat.parent, chat.key)
                            .addOnSuccessListener { viewModel.getChats(cId) }
                            .addOnFailureListener {
                                Toast.makeText(
                                    context,
                                    "Failed: ${it.localizedMessage}",
                                    Toast.LENGTH_SHORT
                                ).show()

                            }
                    },
                    tint = primary
                )
            // An empty imageUrl means a text-only message, so no image box or spinner is drawn.
            if (chat.imageUrl.isNotEmpty())
                Box(Modifier, Alignment.TopStart) {
                    AsyncImage(
                        model = chat.imageUrl,
                        contentDescription = "image",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillBounds,
                    )
                    // The spinner follows the shared uploadLoading flag, not this message, so it
                    // shows over the image of every message drawn while the flag is true.
                    if (uploadLoading.value)
                        CircularProgressIndicator(
                            Modifier.align(Alignment.Center), primary
                        )
                }
            Text(
                text = chat.message, modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 8.dp),
                color = textDeep, fontSize = 18.sp, textAlign = TextAlign.Start
            )
            // The time is aligned to the start only when a non-admin views an admin's message. In
            // every other case, such as an admin viewing any message, it is aligned to the end.
            Text(
                text = getTime(chat.time), modifier = Modifier
                    .align(if (chat.admin && !isAdmin) Alignment.Start else Alignment.End)
                    .padding(16.dp, 0.dp, 16.dp, 12.dp)
            )
        }
    }
}
