/*
 * Composable label that prompts for the contact kind now held in the trigger state. It shows the
 * WhatsApp number prompt for "WhatsApp" and the email prompt for "Email". Any other value,
 * including an empty string, gets the Telegram username prompt. The text is centred, full width
 * and faded.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

internal class ContactLabelText(
  private val contactTrigger: MutableState<String>,
) {
  @Composable
  operator fun invoke() {
    // Reading the state during composition makes the label recompose whenever the trigger changes.
    val it = contactTrigger.value
    val text = if (it == "WhatsApp") {
      stringResource(R.string.enter_whatsapp_number)
    } else if (it == "Email") {
      stringResource(R.string.enter_email_address)
    } else {
      stringResource(R.string.enter_telegram_username)
    }
    Text(
      text = text,
      modifier = Modifier.fillMaxWidth(),
      color = textDeep.copy(alpha = 0.6f),
      fontSize = 18.sp,
      textAlign = TextAlign.Center
    )
  }
}
