/*
 * Draws the icon for the current destination, tinted with the theme's background colour. Admin,
 * Notifications, PdfDisplay and Announcement screens get the arrow_back drawable, and every other
 * destination gets the menu drawable.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AnnouncementDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.NotificationsDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.PdfDisplayDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.TypedDestination
import com.welrelix.livesportsbettingtips.ui.theme.background

class MenuIconContent(private val currentDestination: TypedDestination<*>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(
                if (currentDestination != AdminDestination && 
                    currentDestination != NotificationsDestination && 
                    currentDestination != PdfDisplayDestination &&
                    currentDestination != AnnouncementDestination) R.drawable.menu else R.drawable.arrow_back
            ),
            contentDescription = "menu",
            tint = background
        )
    }
}
