/*
 * Returns a callback that closes the dialog by setting openDialog to false.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun NavHostDismissDialog(openDialog: MutableState<Boolean>) =
    { openDialog.value = false }
