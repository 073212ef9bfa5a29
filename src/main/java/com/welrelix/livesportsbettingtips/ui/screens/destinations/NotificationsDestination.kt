/*
 * Declares a destination that takes no arguments, renders the Notifications screen and passes it
 * the scope's navigator for onward navigation.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.notification.Notifications
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object NotificationsDestination : DirectionDestination {
    operator fun invoke(): Direction = this

    override val baseRoute = "notifications"
    override val route = baseRoute
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // destinationsNavigator comes from the DestinationScope receiver, so this content can only
        // be rendered inside such a scope.
        Notifications(destinationsNavigator)
    }

}
