/*
 * Turns the suspending drawer close into a plain click callback by launching it on the given
 * scope.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseDrawerAction(private val scope: CoroutineScope, private val drawerState: DrawerState) : () -> Unit {
    override fun invoke() { scope.launch { drawerState.close() } }
}
