/*
 * Ignores the task's Void result and asks the view model to fetch conversations again.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

internal class ReloadConversationsAction(private val viewModel: ChatViewModel) : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) = viewModel.getConversations()
}
