/*
 * Text-field change callback that stores each new TextFieldValue, including its selection and
 * composition, into the shared contact state.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ContactFieldChangeHandler(
  private val contact: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
  public override fun invoke(it: TextFieldValue) {
    contact.value = it
  }
}
