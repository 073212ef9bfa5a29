/*
 * Acts as the menu-or-back handler. On Admin, Notifications, PdfDisplay and Announcement screens
 * it pops the back stack, and anywhere else it opens the drawer in a coroutine on the given scope.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AnnouncementDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.NotificationsDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.PdfDisplayDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.TypedDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerOrBackAction(private val currentDestination: TypedDestination<*>, private val navController: NavHostController, private val scope: CoroutineScope, private val drawerState: DrawerState) : () -> Unit {
    override fun invoke() {
        // MenuIconContent uses this same four-destination list to pick its icon, so changing one
        // list without the other leaves an icon that does not match its action.
        if (currentDestination != AdminDestination && 
            currentDestination != NotificationsDestination && 
            currentDestination != PdfDisplayDestination &&
            currentDestination != AnnouncementDestination) {
                scope.launch { drawerState.open() }
        } else {
            navController.navigateUp()
        }
    }
}
