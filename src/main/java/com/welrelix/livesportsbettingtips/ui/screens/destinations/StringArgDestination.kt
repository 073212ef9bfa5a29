/*
 * Shared base for screens whose only argument is a single string. Subclasses supply the route
 * name, the argument name, and two converters between that string and their NavArgs.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.spec.Direction

/**
 * Screen with one mandatory String argument, carried in the route as "baseRoute/{argName}".
 */
abstract class StringArgDestination<T>(
    override val baseRoute: String,
    private val argName: String,
    private val toArgs: (String) -> T,
    private val fromArgs: (T) -> String,
) : TypedDestination<T> {
    /**
     * For example, baseRoute "detail_screen" with argName "trigger" gives detail_screen/{trigger}.
     */
    override val route get() = "$baseRoute/{$argName}"

    override val arguments get() = listOf(navArgument(argName) { type = DestinationsStringNavType })

    /**
     * Goes through fromArgs, so navigating by NavArgs and by plain string build the same route.
     */
    override fun invoke(navArgs: T): Direction = invoke(fromArgs(navArgs))

    operator fun invoke(value: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue(argName, value)}")

    /**
     * The argument is required: a bundle without it throws instead of falling back to a default.
     */
    override fun argsFrom(bundle: Bundle?): T = toArgs(DestinationsStringNavType.safeGet(bundle, argName)!!)

    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        toArgs(DestinationsStringNavType.get(savedStateHandle, argName)!!)
}
