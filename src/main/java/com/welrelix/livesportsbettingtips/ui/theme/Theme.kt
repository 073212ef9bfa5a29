package com.welrelix.livesportsbettingtips.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

// The capitalised names some screens import are the same colours.
val Primary = primary
val Secondary = secondary
val Background = background
val TextDeep = textDeep

@Composable
fun LivesportsBettingTipsTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = primary, secondary = secondary, background = background, error = errorColor),
        content = content
    )
}
