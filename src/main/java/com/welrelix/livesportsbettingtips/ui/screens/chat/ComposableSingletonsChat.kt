/*
 * Holds reusable composable lambdas for the chat screen: two placeholder texts dimmed to 60%
 * opacity and a tinted add-photo icon, each created once in the object and shared by every caller.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

public object ComposableSingletonsChat {
  /**
   * Draws the name prompt at 18sp, centered across the full width, and reads its label from string
   * resources each time it composes.
   */
  internal val namePlaceholder: @Composable () -> Unit = {
    Text(
          text = stringResource(R.string.enter_your_name),
          modifier = Modifier.fillMaxWidth(),
          color = textDeep.copy(alpha = 0.6F),
          fontSize = 18.sp,
          textAlign = TextAlign.Center,
      )
  }

  internal val addPhotoIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.add_photo),
          contentDescription = "Send", tint = primary)
  }

  /**
   * Uses the same dimmed 18sp style as namePlaceholder but sets no center alignment, so the text
   * starts at the leading edge.
   */
  internal val messagePlaceholder: @Composable () -> Unit = {
    Text(
          text = stringResource(R.string.start_typing),
          modifier = Modifier.fillMaxWidth(),
          color = textDeep.copy(alpha = 0.6F),
          fontSize = 18.sp,
      )
  }
}
