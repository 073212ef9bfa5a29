/*
 * Draws the top bar as one full-width row on the primary colour: a leading icon button, the app
 * name, and a trailing slot that depends on the current destination. Click handlers and the
 * leading icon come from helper functions that take the destination, so this composable keeps no
 * state of its own.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AnnouncementDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.NotificationsDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.TypedDestination
import com.welrelix.livesportsbettingtips.ui.theme.background
import com.welrelix.livesportsbettingtips.ui.theme.primary

import kotlinx.coroutines.CoroutineScope

/**
 * Scope and drawer state reach only DrawerOrBackAction, while controller is also handed to
 * SecondaryNavAction.
 */
@Composable
internal fun NavHostTopBarContent(
    destination: TypedDestination<*>,
    controller: NavHostController,
    scope: CoroutineScope,
    state: DrawerState,
) {
    // SpaceBetween pins the first and last children to the edges and puts the title between them,
    // so both branches below must leave three children.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(primary),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // DrawerOrBackAction runs during composition and its returned lambda becomes the click
        // handler; MenuIconContent also returns a composable lambda, invoked here by the trailing
        // parentheses.
        IconButton(
            onClick = DrawerOrBackAction(destination, controller, scope, state),
            content = { MenuIconContent(destination)() },
        )
        // The app name is drawn in the background colour so it contrasts with the primary-coloured
        // row.
        Text(
            text = stringResource(R.string.app_name),
            color = background,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // Notifications and announcements show a spacer instead of the trailing button
        if (destination == NotificationsDestination || destination == AnnouncementDestination) {
            // An empty Spacer with 16dp padding on every side measures 32dp square, filling the
            // trailing slot so the title is not pushed to the right edge.
            Spacer(modifier = Modifier.padding(16.dp))
        } else {
            // The notifications icon opens Notifications from Admin and Announcement elsewhere,
            // as SecondaryNavAction decides for the current destination.
            IconButton(
                onClick = SecondaryNavAction(destination, controller),
                content = notificationsIcon,
            )
        }
    }
}
