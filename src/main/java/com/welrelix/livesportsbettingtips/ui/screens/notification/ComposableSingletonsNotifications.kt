/*
 * Holds two reusable placeholder composables that show the localized hint text, centered across
 * the full width in textDeep dimmed to 60% opacity. Because they are stored as properties of an
 * object, each lambda is created once and shared by every caller instead of being rebuilt at each
 * use.
 */
package com.welrelix.livesportsbettingtips.ui.screens.notification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

internal object ComposableSingletonsNotifications {
  /**
   * The larger 28sp variant of the hint.
   */
  val titlePlaceholder: @Composable () -> Unit = {
      Text(modifier = Modifier.fillMaxWidth(),
          text = stringResource(R.string.type_it_here),
          color = textDeep.copy(alpha = 0.6f),
          fontSize = 28.sp,
          textAlign = TextAlign.Center)
  }

  /**
   * Same dimmed hint as titlePlaceholder but at 18sp, for smaller input fields.
   */
  val bodyPlaceholder: @Composable () -> Unit = {
      Text(modifier = Modifier.fillMaxWidth(),
          text = stringResource(R.string.type_it_here),
          color = textDeep.copy(alpha = 0.6f),
          fontSize = 18.sp,
          textAlign = TextAlign.Center)
  }
}
