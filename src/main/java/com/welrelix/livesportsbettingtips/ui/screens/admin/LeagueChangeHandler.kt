/*
 * Copies each edited league field value, including its selection, into the shared league state
 * unchanged.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.ui.text.input.TextFieldValue

internal class LeagueChangeHandler(
    private val leagueDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        leagueDelegate.value = it
    }
}
