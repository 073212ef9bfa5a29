/*
 * Callback object that passes each new text value, with the held home state, to setHome.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class HomeValueChange(
    private val home: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit by {
    setHome(home, it)
}
