/*
 * Declares the home destination, which takes no arguments and renders the Home screen with the
 * scope's navigator.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.home.Home
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object HomeDestination : DirectionDestination {
    operator fun invoke(): Direction = this

    override val baseRoute = "home"
    /**
     * With no arguments to append, the full route is just the base route "home".
     */
    override val route = baseRoute
    @Composable
    override fun DestinationScope<Unit>.Content() {
        Home(destinationsNavigator)
    }

}
