/*
 * Navigates to the chat screen for one conversation, passing its key and true as the destination's
 * arguments, and serves as each row's click handler.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import com.welrelix.livesportsbettingtips.data.db.models.ConversationModel
import com.welrelix.livesportsbettingtips.ui.screens.destinations.ChatDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenChatAction(
    private val navigator: DestinationsNavigator,
    private val conversation: ConversationModel
) : () -> Unit {
    override fun invoke() = navigator.navigate(ChatDestination(conversation.key, true))
}
