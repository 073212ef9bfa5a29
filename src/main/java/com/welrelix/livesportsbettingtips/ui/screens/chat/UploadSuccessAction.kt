/*
 * Builds the listener for a finished upload, which reloads this chat, clears the input and lowers
 * uploadLoading so the send icon returns.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import androidx.compose.runtime.MutableState
import com.google.firebase.storage.UploadTask

internal fun UploadSuccessAction(
    viewModel: ChatViewModel,
    cId: String,
    message: MutableState<String>,
    uploadLoading: MutableState<Boolean>
): (UploadTask.TaskSnapshot) -> Unit {
    return {
        viewModel.getChats(cId)
        message.value = ""
        uploadLoading.value = false
    }
}
