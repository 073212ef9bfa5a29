/*
 * Deletes one conversation by key through the view model. When the returned task succeeds it
 * reloads the list, and when it fails it shows a toast.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.content.Context
import com.welrelix.livesportsbettingtips.data.db.models.ConversationModel

internal class DeleteConversationAction(
    private val viewModel: ChatViewModel,
    private val conversation: ConversationModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteConversation(conversation.key)
            .addOnSuccessListener(ReloadConversationsAction(viewModel)::invoke)
            .addOnFailureListener(ShowDeleteFailureAction(context))
    }
}
