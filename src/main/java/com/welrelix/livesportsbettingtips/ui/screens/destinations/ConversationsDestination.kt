/*
 * Declares a navigation destination that takes no arguments and renders the Conversations screen,
 * passing it the scope's navigator for further moves.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.chat.Conversations
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ConversationsDestination : DirectionDestination {
    /**
     * Calling the object returns the object itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "conversations"
    override val route = baseRoute
    @Composable
    override fun DestinationScope<Unit>.Content() {
        Conversations(destinationsNavigator)
    }

}
