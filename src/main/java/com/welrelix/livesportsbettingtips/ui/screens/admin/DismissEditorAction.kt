/*
 * Closes the admin editor by setting the shared editOpen state to false.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

internal class DismissEditorAction(
    private val editOpenDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        editOpenDelegate.value = false
    }
}
