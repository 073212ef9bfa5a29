/*
 * Describes one navigation graph in the form the library's NavGraphSpec expects: its route, its
 * start route, its member destinations and any nested graphs.
 */
package com.welrelix.livesportsbettingtips.ui.screens

import com.welrelix.livesportsbettingtips.ui.screens.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphSpec {

    /**
     * associateBy keeps the last destination when two share a route, so duplicate routes silently
     * hide earlier entries.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
