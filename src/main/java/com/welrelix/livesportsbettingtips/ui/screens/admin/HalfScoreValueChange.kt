/*
 * Callback object that passes each new text value, with the held half-score state, to
 * setHalfScore.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class HalfScoreValueChange(
    private val halfScore: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit by {
    setHalfScore(halfScore, it)
}
