/*
 * Shows the fixed text French and, like the other language labels, needs a RowScope receiver.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val frenchLabel: @Composable RowScope.() -> Unit = {
	Text(text = "French")
}
