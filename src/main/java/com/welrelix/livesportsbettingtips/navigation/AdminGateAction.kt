/*
 * Counts taps on a caller-owned counter and, when it reaches the threshold, closes the drawer and
 * opens the admin screen. Because the state holders are passed in, the count persists across
 * instances built from the same holders.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDestination
import com.ramcosta.composedestinations.navigation.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdminGateAction(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val lastClickTime: MutableLongState,
    private val clickCount: MutableIntState,
    private val drawerState: DrawerState,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        lastClickTime.longValue = currentTime
        clickCount.intValue += 1

        // Secret gesture: 15 taps open the admin screen
        if (clickCount.intValue >= 15) {
            // Reset first, so tap 15 opens the screen and tap 16 starts over at 1.
            clickCount.intValue = 0
            scope.launch { drawerState.close() }
            // Navigation does not wait for the drawer close launched just above.
            navController.navigate(AdminDestination)
        }
    }
}
