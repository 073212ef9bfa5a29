/*
 * Clears the shared contact trigger to an empty string when invoked as a no-argument callback.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ClearContactTriggerAction(
  private val contactTrigger: MutableState<String>,
) : Function0<Unit> {
  public override fun invoke() {
    contactTrigger.value = ""
  }
}
