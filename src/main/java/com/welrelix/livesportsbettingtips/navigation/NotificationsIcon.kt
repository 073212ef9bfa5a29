/*
 * Draws the app's notifications drawable as an icon tinted with the theme colour named background,
 * which replaces Icon's default content-colour tint; its accessibility text is the literal
 * notification.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.background

internal val notificationsIcon: @Composable () -> Unit = {
	Icon(painter = painterResource(id = R.drawable.notifications), contentDescription = "notification", tint = background)
}
