/*
 * Opens the shared date picker dialog, whose date was preset by a row click or by ResetFormAction.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.app.DatePickerDialog

internal class ShowDatePickerAction(
    private val datePicker: DatePickerDialog,
) : () -> Unit {
    override fun invoke() {
        datePicker.show()
    }
}
