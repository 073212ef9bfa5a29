/*
 * Applies a Material 3 light scheme built from the palette's primary, secondary, background and
 * errorColor. Other roles, typography and shapes keep Material defaults.
 */
package com.welrelix.livesportsbettingtips.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun LivesportsBettingTipsTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = primary, secondary = secondary, background = background, error = errorColor),
        content = content
    )
}
