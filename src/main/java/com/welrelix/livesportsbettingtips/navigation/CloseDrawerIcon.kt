/*
 * Draws the app's close drawable as an icon whose accessibility text reuses Compose UI's localized
 * close-drawer string rather than a string of the app's own.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.welrelix.livesportsbettingtips.R

internal val closeDrawerIcon: @Composable () -> Unit = {
	Icon(painter = painterResource(id = R.drawable.close), contentDescription = stringResource(id = androidx.compose.ui.R.string.close_drawer))
}
