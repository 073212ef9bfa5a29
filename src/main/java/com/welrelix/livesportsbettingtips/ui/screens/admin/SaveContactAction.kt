/*
 * Saves the edited contact text through the view model under the kind chosen by the trigger, then
 * shows a toast with the outcome. Processing is set to true before the call. Both the success and
 * failure listeners set it back to false and clear the trigger, so the screen leaves the busy
 * state and closes the selection whatever the result.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

internal class SaveContactAction(
  private val viewModel: AdminViewModel,
  private val processing: MutableState<Boolean>,
  private val contactTrigger: MutableState<String>,
  private val contact: MutableState<TextFieldValue>,
  private val context: Context,
) : Function0<Unit> {
  public override fun invoke() {
    processing.value = true
    val it = contactTrigger.value
    // Any trigger other than "WhatsApp" or "Email", including an empty string, falls through to
    // setTelegram, matching the label's fallback.
    if (it == "WhatsApp") {
      // The text is read once when the save starts, so later edits do not change what is sent.
      viewModel.setWhatsApp(contact.value.text).addOnSuccessListener(
          OnSuccessListener { it ->
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        processing.value = false
        contactTrigger.value = ""
      }).addOnFailureListener(OnFailureListener { it ->
        Toast.makeText(context, "Failed: ${it.localizedMessage}", Toast.LENGTH_SHORT).show()
        processing.value = false
        contactTrigger.value = ""
      })
    } else if (it == "Email") {
      viewModel.setEmail(contact.value.text).addOnSuccessListener(OnSuccessListener { it ->
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        processing.value = false
        contactTrigger.value = ""
      }).addOnFailureListener(OnFailureListener { it ->
        Toast.makeText(context, "Failed: ${it.localizedMessage}", Toast.LENGTH_SHORT).show()
        processing.value = false
        contactTrigger.value = ""
      })
    } else {
      viewModel.setTelegram(contact.value.text).addOnSuccessListener(OnSuccessListener { it ->
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        processing.value = false
        contactTrigger.value = ""
      }).addOnFailureListener(OnFailureListener { it ->
        Toast.makeText(context, "Failed: ${it.localizedMessage}", Toast.LENGTH_SHORT).show()
        processing.value = false
        contactTrigger.value = ""
      })
    }
  }
}
