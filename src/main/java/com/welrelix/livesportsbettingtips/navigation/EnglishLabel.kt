/*
 * Shows the fixed text English, and its RowScope receiver means it can only be invoked inside a
 * row-scoped slot.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val englishLabel: @Composable RowScope.() -> Unit = {
	Text(text = "English")
}
