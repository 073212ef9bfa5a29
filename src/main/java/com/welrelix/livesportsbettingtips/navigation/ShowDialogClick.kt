/*
 * Click handler that sets the shared dialog flag to true, so composables reading that MutableState
 * recompose, and then closes the drawer in a coroutine.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowDialogClick(
    private val scope: CoroutineScope,
    private val openDialog: MutableState<Boolean>,
    private val drawerState: DrawerState,
) : () -> Unit {
    override fun invoke() {
        openDialog.value = true
        scope.launch { drawerState.close() }
    }
}
