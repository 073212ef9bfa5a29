/*
 * Shows the fixed text Spanish, a hard-coded literal that does not follow the device locale.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val spanishLabel: @Composable RowScope.() -> Unit = {
	Text(text = "Spanish")
}
