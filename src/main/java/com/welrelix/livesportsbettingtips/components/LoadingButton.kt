/*
 * A Material button that shows a small spinner in place of its label while loading, using colors
 * the caller picks.
 */
package com.welrelix.livesportsbettingtips.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingButton(
    modifier: Modifier,
    text: String,
    isLoading: Boolean,
    isDisabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit
) {
    // Only isDisabled disables the button; a loading button stays clickable unless the caller also
    // sets isDisabled.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !isDisabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        // The spinner takes the content color so it matches the label it replaces, and 20 dp fixes
        // its size.
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), contentColor) else Text(text)
    }
}
