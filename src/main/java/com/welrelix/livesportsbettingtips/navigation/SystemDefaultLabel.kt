/*
 * Shows the fixed text System default, a literal rather than a string resource, so it reads the
 * same in every locale.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val systemDefaultLabel: @Composable RowScope.() -> Unit = {
	Text(text = "System default")
}
