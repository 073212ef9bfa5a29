/*
 * Builds the typed navigation-argument object for a destination from either a SavedStateHandle or
 * a NavBackStackEntry. The reified extensions take T's Java class and pass it to the matching
 * non-reified overload. That overload compares the class with each destination's NavArgs class and
 * calls that destination's argsFrom. Both overloads handle the same six destinations, and any
 * other class throws IllegalStateException through error().
 */
package com.welrelix.livesportsbettingtips.ui.screens

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDetailScreenDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.ChatDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.DetailScreenDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.MyWebViewDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.PdfDisplayDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.VipPinDestination

/**
 * Reified T lets a caller write handle.navArgs<ChatDestination.NavArgs>() without passing a Class
 * object; the call goes to the SavedStateHandle overload below.
 */
inline fun <reified T : Any> SavedStateHandle.navArgs(): T {
    return navArgs(T::class.java, this)
}

inline fun <reified T : Any> NavBackStackEntry.navArgs(): T {
    return navArgs(T::class.java, this)
}

/**
 * The when compares classes by equality, so only the exact NavArgs class matches. A subclass, or a
 * destination that is not listed here, falls through to the error branch.
 */
fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    val args = when (argsClass) {
        AdminDetailScreenDestination.NavArgs::class.java -> AdminDetailScreenDestination.argsFrom(
            argsContainer
        )
        ChatDestination.NavArgs::class.java -> ChatDestination.argsFrom(
            argsContainer
        )
        DetailScreenDestination.NavArgs::class.java -> DetailScreenDestination.argsFrom(
            argsContainer
        )
        VipPinDestination.NavArgs::class.java -> VipPinDestination.argsFrom(
            argsContainer
        )
        PdfDisplayDestination.NavArgs::class.java -> PdfDisplayDestination.argsFrom(
            argsContainer
        )
        MyWebViewDestination.NavArgs::class.java -> MyWebViewDestination.argsFrom(
            argsContainer
        )
        else -> error("Class $argsClass is not a navigation arguments class!")
    }

    // The cast to T is unchecked because T is erased. If argsFrom returned some other type, the
    // failure would show up where the caller uses the result, not here.
    return args as T
}

/**
 * This follows the same branch order and destination set as the SavedStateHandle overload. A new
 * destination that takes arguments needs a branch in both functions, or one container type will
 * reject it.
 */
fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    val args = when (argsClass) {
        AdminDetailScreenDestination.NavArgs::class.java -> AdminDetailScreenDestination.argsFrom(
            argsContainer
        )
        ChatDestination.NavArgs::class.java -> ChatDestination.argsFrom(
            argsContainer
        )
        DetailScreenDestination.NavArgs::class.java -> DetailScreenDestination.argsFrom(
            argsContainer
        )
        VipPinDestination.NavArgs::class.java -> VipPinDestination.argsFrom(
            argsContainer
        )
        PdfDisplayDestination.NavArgs::class.java -> PdfDisplayDestination.argsFrom(
            argsContainer
        )
        MyWebViewDestination.NavArgs::class.java -> MyWebViewDestination.argsFrom(
            argsContainer
        )
        else -> error("Class $argsClass is not a navigation arguments class!")
    }

    return args as T
}
