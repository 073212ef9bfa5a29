/*
 * Callback that advances the status from pending to won, won to lost and lost to pending, while
 * any other value becomes won.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class StatusCycle(
    private val status: MutableState<String>,
) : () -> Unit by {
    setStatus(status, when (getStatus(status)) {
        "pending" -> "won"
        "won" -> "lost"
        "lost" -> "pending"
        else -> "won"
    })
}
