/*
 * Casts the library's destination lookups to this app's TypedDestination type. This gives callers
 * app-typed destinations for a route's start, a back stack entry and a NavController's current
 * screen, which is also available as Compose State. Every lookup casts its result, so a
 * destination that is not a TypedDestination fails with ClassCastException. The deprecated aliases
 * forward to these same lookups, and the graph-taking ones default to NavGraphs.root.
 */
package com.welrelix.livesportsbettingtips.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.welrelix.livesportsbettingtips.ui.screens.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val Route.startAppDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

/**
 * This version takes no graph argument and uses the library's graph-free destination() lookup.
 */
fun NavBackStackEntry.appDestination(): TypedDestination<*> {
    return this.destination() as TypedDestination<*>
}

/**
 * The cast runs on every emission, so a destination of the wrong type throws inside whatever
 * collects the flow.
 */
val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
    get() = this.currentDestinationFlow.map { it as TypedDestination<*> }

@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> {
    // The State starts as null until the flow first emits, so composables must handle a missing
    // destination on their first composition.
    return appCurrentDestinationFlow.collectAsState(null)
}

@Deprecated(
    "Api will be removed! Use `startAppDestination` instead.",
    ReplaceWith("startAppDestination"),
)
val Route.startDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    ReplaceWith("appDestination()"),
)
val NavBackStackEntry.navDestination: TypedDestination<*>
    get() = this.appDestination()

@Suppress("Deprecation")
@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    ReplaceWith("appDestination"),
)
/**
 * Resolves the entry against the given graph, which defaults to the root graph, rather than
 * through the graph-free lookup.
 */
fun NavBackStackEntry.navDestination(
    navGraph: NavGraph = NavGraphs.root
): TypedDestination<*> {
    return this.destination(navGraph) as TypedDestination<*>
}

@Suppress("Deprecation")
@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    ReplaceWith("appDestination"),
)
/**
 * A call to appDestination() with no arguments still binds to the parameterless version above,
 * because Kotlin prefers the overload that needs no default values. This one is reached only when
 * a navGraph is passed.
 */
fun NavBackStackEntry.appDestination(
    navGraph: NavGraph = NavGraphs.root
): TypedDestination<*> {
    return this.destination(navGraph) as TypedDestination<*>
}
