/*
 * Builds the row for one chat message in a lazy list, choosing bubble colour and side from whether
 * the viewer is an admin and whether the message came from an admin. The rendering of the message
 * itself is handed to ChatMessageContent, which gets the same view model, chat id, context and
 * upload flag.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welrelix.livesportsbettingtips.data.db.models.ChatModel
import com.welrelix.livesportsbettingtips.ui.theme.cardColor2
import com.welrelix.livesportsbettingtips.ui.theme.secondary

/**
 * Returns an item lambda that takes a list index, so every index passed must be within items or
 * the lookup throws.
 */
@Composable
internal fun ChatItem(
    items: List<ChatModel>,
    isAdmin: Boolean,
    viewModel: ChatViewModel,
    cId: String,
    context: Context,
    uploadLoading: MutableState<Boolean>
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    items[index].apply {
        // Own messages, where admin equals isAdmin, get cardColor2 and the other side gets
        // secondary; for example, an admin viewer seeing an admin message gets cardColor2 at 70%
        // alpha.
        val bubbleColor = when (isAdmin) {
            true -> when (admin) {
                true -> cardColor2.copy(alpha = .7f)
                else -> secondary.copy(alpha = .7f)
            }

            else -> when (admin) {
                // The positional argument of Color.copy is alpha, so this matches the named alpha
                // of the other branches.
                true -> secondary.copy(.7f)
                else -> cardColor2.copy(alpha = .7f)
            }
        }

        // The viewer's own messages go to the end, the other side's to the start.
        val bubbleAlignment = when (isAdmin) {
            true -> when (admin) {
                true -> Arrangement.End
                else -> Arrangement.Start
            }

            else -> when (admin) {
                true -> Arrangement.Start
                else -> Arrangement.End
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = bubbleAlignment,
            verticalAlignment = Alignment.Top
        ) {
            // Bubble width stays between 70dp and 260dp, so very short messages keep a readable
            // size and long ones wrap.
            Card(
                modifier = Modifier
                    .widthIn(min = 70.dp, max = 260.dp)
                    .padding(top = 6.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults
                    .cardColors(containerColor = bubbleColor),
            ) {
                // Calls the content that ChatMessageContent returns inside the card, so it is
                // drawn in the bubble.
                with(ChatMessageContent(isAdmin, this@apply, viewModel, cId, context, uploadLoading)) {
                    invoke()
                }
            }
        }
    }
}
