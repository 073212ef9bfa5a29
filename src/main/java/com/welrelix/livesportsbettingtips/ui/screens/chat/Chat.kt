/*
 * Shows a support chat thread as a navigation destination, and first asks non-admin users without
 * a stored name for one. The ChatViewModel supplies the user name, a stored chat id and the
 * message list as LiveData. The resolved id cId drives both loading messages and subscribing to a
 * Firebase Cloud Messaging topic. Typed text goes out through SendMessageAction and picked images
 * through model.uploadImage; both share the message draft and the processing and uploadLoading
 * flags with the send button. getTime formats a millisecond timestamp as day, month, year, hours
 * and minutes.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.ui.theme.secondary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import java.text.SimpleDateFormat
import java.util.Date

@Composable
@Destination
fun Chat(
    chatId: String = "",
    isAdmin: Boolean = false,
    navigator: DestinationsNavigator
) {
    // The view model comes from Koin, so the chat list and user name live outside this
    // composable's remembered state.
    val model = koinViewModel<ChatViewModel>()
    // These flags and drafts use remember, not rememberSaveable, so a configuration change such as
    // rotation clears them.
    val processing = remember { mutableStateOf(false) }
    val uploadLoading = remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val listState = rememberLazyListState()

    // Starts as an empty string, so the name prompt below shows until the LiveData emits a stored
    // name.
    val userName = model.userName.observeAsState("")

    // The stored chat id is only observed when no id was passed in
    val cId = chatId.ifEmpty { model.chatId.observeAsState("").value }
    val chats = model.chats.observeAsState(listOf())

    val context = LocalContext.current

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        // The picker returns null when the user backs out: nothing is uploaded.
        if (uri == null) return@rememberLauncherForActivityResult
        // Set before the upload starts so the send button can show progress while the image
        // uploads.
        uploadLoading.value = true
        imageUri.value = uri
        // Admins post under the fixed name "Admin", while other users post under their stored
        // name. The current draft text is sent along with the image, and the picked content Uri is
        // passed in string form.
        model.uploadImage(
            message.value,
            if (isAdmin) "Admin" else userName.value,
            isAdmin = isAdmin,
            chatId = cId,
            imageUri = imageUri.value.toString()
        )
            .addOnSuccessListener {
                // The success path is handed to UploadSuccessAction, which receives the draft and
                // loading state.
                UploadSuccessAction(model, cId, message, uploadLoading)(it)
            }
            .addOnFailureListener {
                // On failure, the error is shown as a short toast and uploadLoading is cleared
                // here, so the progress state ends and the draft text is kept.
                Toast.makeText(
                    context,
                    "Failed: " + it.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
                uploadLoading.value = false
            }
    }

    // Keyed on cId, so a cId that arrives later from model.chatId loads its chats too.
    LaunchedEffect(cId, block = {
        model.getChats(cId)
    })

    // Keyed on the list value itself, so each new list emitted by model.chats restarts the effect
    // and scrolls again.
    LaunchedEffect(key1 = chats.value, block = {
        if (chats.value.isNotEmpty()) {
            // Scrolls to the last index; with 5 chats this is index 4. The isNotEmpty guard avoids
            // asking for index -1 on an empty list.
            listState.animateScrollToItem(chats.value.size - 1)
        }
    })

    // Also keyed on cId, so a non-admin subscribes to the topic of the cId that arrives later.
    LaunchedEffect(cId, block = {
        if (isAdmin) {
            // Every admin subscribes to the same shared topic whatever cId is. Because the effect
            // is keyed on cId, the subscription is requested again each time cId changes.
            Firebase.messaging.subscribeToTopic("adminChat")
                .addOnCompleteListener(AdminChatSubscribeListener)
        } else {
            // Each non-admin's topic name is the chat id itself, so only that chat's notifications
            // reach this device.
            Firebase.messaging.subscribeToTopic(cId)
                .addOnCompleteListener(SubscribeChatListener(cId))
        }
    })

    // Admins always skip the name prompt. A non-admin sees the chat only once model.userName holds
    // a non-empty value.
    if (userName.value.isEmpty() && !isAdmin) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .background(
                        color = secondary,
                        shape = MaterialTheme.shapes.medium
                    )
                    .fillMaxWidth(.9f)
                    .padding(horizontal = 16.dp, vertical = 50.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.contact_us),
                    modifier = Modifier.fillMaxWidth(),
                    color = textDeep,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.whats_your_name),
                    modifier = Modifier.fillMaxWidth(),
                    color = primary,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(10.dp))
                TextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    placeholder = { Text("Name") },
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textDeep,
                        containerColor = Color.White,
                        cursorColor = primary,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent
                    ),
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Saving goes only through model.setUserName. The screen switches to the chat only
                // when the observed userName changes, not directly from this click.
                Button(
                    onClick = {
                        model.setUserName(name.value)
                    },
                    modifier = Modifier.padding(horizontal = 26.dp, vertical = 0.dp),
                    enabled = name.value.length > 2 && !processing.value,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = textDeep,
                        contentColor = Color.White
                    )
                ) {
                    // processing is never set on this screen, so outside SendMessageAction this
                    // branch always shows the label.
                    if (!processing.value) {
                        Text(
                            text = stringResource(id = R.string.access),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        CircularProgressIndicator(color = Color.White)
                    }
                }
            }
        }
    } else {
        // Built again on each recomposition from the current chats list. It receives uploadLoading
        // and cId so each row can work with the same chat and upload state.
        val chatItem = ChatItem(chats.value, isAdmin, model, cId, context, uploadLoading)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight of 1 gives the list all height left over after the input row, which keeps
            // the input pinned to the bottom.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState
            ) {
                // Items are addressed by index from 0 to size minus 1, so chatItem must look each
                // message up in the same list it was built with.
                items(chats.value.size, itemContent = chatItem)
            }
            // The input row grows with multi-line text up to 150 dp. Bottom alignment keeps the
            // icons level with the last line of text.
            Row(
                modifier = Modifier
                    .padding(20.dp, 8.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .heightIn(max = 150.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                // Opens the system content picker filtered to image MIME types. The picked Uri
                // comes back through the launcher callback above.
                IconButton(
                    onClick = { launcher.launch("image/*") },
                    enabled = !processing.value,
                    content = { Icon(imageVector = Icons.Default.Image, contentDescription = null) }
                )
                TextField(
                    value = message.value,
                    onValueChange = {
                        message.value = it
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    placeholder = {
                        Text(text = "Write your messsage here!")
                    },
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textDeep,
                        containerColor = Color.White,
                        cursorColor = primary,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent
                    )
                )
                // The send button is only present while the draft has text, so an image can be
                // sent without any text but a text message cannot be empty.
                AnimatedVisibility(visible = message.value.isNotEmpty()) {
                    IconButton(
                        onClick = {
                            SendMessageAction(
                                model, isAdmin, userName.value, cId, processing, message, context
                            )()
                        },
                        enabled = !processing.value
                    ) {
                        // Both flags are passed, so the button content can reflect either a text
                        // send or an image upload in progress.
                        SendButtonContent(processing, uploadLoading)
                    }
                }
            }
        }
    }
}

fun getTime(time: Long): String {
    val date = Date(time)
    // Uses the default locale and time zone. The same timestamp therefore prints differently
    // across zones: 0 gives 01/01/1970 00:00 only where the default zone is UTC.
    return SimpleDateFormat("dd/MM/yyyy HH:mm").format(date)
}
