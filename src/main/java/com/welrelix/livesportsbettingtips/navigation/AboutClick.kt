/*
 * Click handler, usable wherever a () -> Unit is expected, that opens the PDF display screen for
 * "about" and then closes the navigation drawer.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import com.welrelix.livesportsbettingtips.ui.screens.destinations.PdfDisplayDestination
import com.ramcosta.composedestinations.navigation.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AboutClick(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(PdfDisplayDestination("about"))
        // close() suspends while the drawer animates, so it runs in a launched coroutine.
        scope.launch { drawerState.close() }
    }
}
