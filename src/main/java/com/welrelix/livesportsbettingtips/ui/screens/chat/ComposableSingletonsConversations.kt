/*
 * Holds one composable lambda that draws the delete drawable tinted with the theme's primary
 * color, kept in an object so every caller reuses the same instance.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.primary

public object ComposableSingletonsConversations {
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.delete),
          contentDescription = "delete",
          tint = primary)
  }
}
