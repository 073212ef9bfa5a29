/*
 * Builds the send click handler, which raises processing, sends the current text under the name
 * "Admin" or the user's name, then on success reloads the chat and clears the input. Either
 * outcome resets processing.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal fun SendMessageAction(
    viewModel: ChatViewModel,
    isAdmin: Boolean,
    userName: String,
    cId: String,
    processing: MutableState<Boolean>,
    message: MutableState<String>,
    context: Context
): () -> Unit {
    return {
        processing.value = true
        viewModel.sendChat(message.value, when (isAdmin) {
            true -> "Admin"
            else -> userName
        }, isAdmin = isAdmin, cId = cId)
            .addOnSuccessListener {
                viewModel.getChats(cId)
                // The text is cleared only on success, so after a failure it stays in the field.
                message.value = ""
                processing.value = false
            }
            .addOnFailureListener {
                Toast.makeText(context, "Failed: ${it.localizedMessage}", Toast.LENGTH_SHORT).show()
                processing.value = false
            }
    }
}
