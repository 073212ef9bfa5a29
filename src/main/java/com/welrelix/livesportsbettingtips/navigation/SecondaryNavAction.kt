/*
 * Picks the target of a secondary action from the current destination. From the admin screen it
 * opens notifications, and from any other destination it opens announcements.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.navigation.NavHostController
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AnnouncementDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.NotificationsDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.TypedDestination
import com.ramcosta.composedestinations.navigation.navigate

class SecondaryNavAction(
    private val currentDestination: TypedDestination<*>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Any destination other than AdminDestination takes the else branch, including the
        // notifications and announcement screens themselves.
        if (currentDestination == AdminDestination) {
            navController.navigate(NotificationsDestination)
        } else {
            navController.navigate(AnnouncementDestination)
        }
    }
}
