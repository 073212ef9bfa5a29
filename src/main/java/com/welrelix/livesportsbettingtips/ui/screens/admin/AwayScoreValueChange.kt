/*
 * Callback object that passes each new text value, with the held away-score state, to
 * setAwayScore.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AwayScoreValueChange(
    private val awayScore: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit by {
    setAwayScore(awayScore, it)
}
