/*
 * Opens the PDF screen with the "terms" argument and closes the drawer. Navigation is issued
 * first, and the suspending close then runs in a launched coroutine, so invoke returns without
 * waiting for it.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import com.welrelix.livesportsbettingtips.ui.screens.destinations.PdfDisplayDestination
import com.ramcosta.composedestinations.navigation.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TermsNavAction(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            PdfDisplayDestination("terms")
        )
        scope.launch { drawerState.close() }
    }
}
