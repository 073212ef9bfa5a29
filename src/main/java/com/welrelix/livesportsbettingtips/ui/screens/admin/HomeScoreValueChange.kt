/*
 * Callback object that passes each new text value, with the held home-score state, to
 * setHomeScore.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class HomeScoreValueChange(
    private val homeScore: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit by {
    setHomeScore(homeScore, it)
}
