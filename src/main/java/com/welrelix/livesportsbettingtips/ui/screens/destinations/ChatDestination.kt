/*
 * Navigation entry for the chat screen, with the chat id and admin flag carried as optional query
 * parameters. Building a Direction and reading arguments back both fall back to an empty id and
 * false.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.welrelix.livesportsbettingtips.ui.screens.chat.Chat
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Chat screen; both arguments are optional, so a user opens their own chat with ChatDestination().
 */
object ChatDestination : TypedDestination<ChatDestination.NavArgs> {
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.chatId, navArgs.isAdmin)

    /**
     * For example, ChatDestination("abc", true) gives chat?chatId=<serialized abc>&isAdmin=true;
     * the flag is written as plain true or false.
     */
    operator fun invoke(chatId: String = "", isAdmin: Boolean = false): Direction =
        Direction("$baseRoute?chatId=${DestinationsStringNavType.serializeValue("chatId", chatId)}&isAdmin=$isAdmin")

    override val baseRoute = "chat"

    /**
     * Query-style placeholders let the route match when either parameter is left out.
     */
    override val route = "$baseRoute?chatId={chatId}&isAdmin={isAdmin}"

    /**
     * These defaults match the fallbacks in both argsFrom methods, so each read path yields the
     * same args.
     */
    override val arguments
        get() = listOf(
            navArgument("chatId") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("isAdmin") { type = DestinationsBooleanNavType; defaultValue = false },
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        Chat(navArgs.chatId, navArgs.isAdmin, destinationsNavigator)
    }

    /**
     * A missing bundle or key gives "" and false, the same as ChatDestination() with no arguments.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        DestinationsStringNavType.safeGet(bundle, "chatId") ?: "",
        DestinationsBooleanNavType.safeGet(bundle, "isAdmin") ?: false,
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        DestinationsStringNavType.get(savedStateHandle, "chatId") ?: "",
        DestinationsBooleanNavType.get(savedStateHandle, "isAdmin") ?: false,
    )

    data class NavArgs(val chatId: String = "", val isAdmin: Boolean = false)
}
