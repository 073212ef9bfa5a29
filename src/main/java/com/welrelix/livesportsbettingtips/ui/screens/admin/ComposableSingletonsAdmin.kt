/*
 * Keeps one prebuilt cancel icon lambda for the admin screen, stored in an object so every caller
 * gets the same instance.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.welrelix.livesportsbettingtips.R

/**
 * Shared composable lambdas used by the admin screen.
 */
internal object ComposableSingletonsAdmin {
    /**
     * The white tint replaces the drawable's own colours.
     */
    val cancelIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cancel),
            contentDescription = "",
            tint = Color.White,
        )
    }

}
