/*
 * Route detail_screen/{trigger}, which shows DetailScreen for the given trigger; for example,
 * DetailScreenDestination("x") navigates to detail_screen/ followed by the serialized x.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.home.DetailScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object DetailScreenDestination : StringArgDestination<DetailScreenDestination.NavArgs>(
    "detail_screen",
    "trigger",
    { NavArgs(it) },
    { it.trigger },
) {
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The navigator is passed on so the detail screen can navigate onward.
        DetailScreen(navArgs.trigger, destinationsNavigator)
    }

    data class NavArgs(val trigger: String)
}
