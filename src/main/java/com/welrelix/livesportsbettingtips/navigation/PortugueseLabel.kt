/*
 * Shows the fixed text Portuguese and needs a RowScope receiver, like the other language labels.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val portugueseLabel: @Composable RowScope.() -> Unit = {
	Text(text = "Portuguese")
}
