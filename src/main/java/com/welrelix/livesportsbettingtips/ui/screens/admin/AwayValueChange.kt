/*
 * Callback object that passes each new text value, with the held away state, to setAway.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AwayValueChange(
    private val away: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit by {
    setAway(away, it)
}
