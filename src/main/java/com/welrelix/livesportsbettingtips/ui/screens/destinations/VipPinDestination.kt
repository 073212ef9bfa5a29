/*
 * Binds the vip_pin route to VipPin, passing the argument name trigger and two lambdas that wrap
 * the string in NavArgs and read it back.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.home.VipPin
import com.ramcosta.composedestinations.scope.DestinationScope

object VipPinDestination : StringArgDestination<VipPinDestination.NavArgs>(
    "vip_pin",
    "trigger",
    { NavArgs(it) },
    { it.trigger },
) {
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        VipPin(navArgs.trigger, destinationsNavigator)
    }

    data class NavArgs(val trigger: String)
}
