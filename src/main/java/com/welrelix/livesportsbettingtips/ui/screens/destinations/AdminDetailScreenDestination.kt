/*
 * Route admin_detail_screen/{trigger}, which opens AdminDetailScreen for one trigger.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.admin.AdminDetailScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object AdminDetailScreenDestination : StringArgDestination<AdminDetailScreenDestination.NavArgs>(
    "admin_detail_screen",
    "trigger",
    { NavArgs(it) },
    { it.trigger },
) {
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The navigator is passed on so the admin detail screen can navigate further.
        AdminDetailScreen(navArgs.trigger, destinationsNavigator)
    }

    data class NavArgs(val trigger: String)
}
