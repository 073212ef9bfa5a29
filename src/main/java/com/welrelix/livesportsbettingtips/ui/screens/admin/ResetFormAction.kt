/*
 * Prepares the shared editor state for a new tip and opens the editor. The key becomes null, every
 * text field is emptied, the date text and the date picker are set to the current moment, and the
 * status becomes pending.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.app.DatePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.compose.ui.text.input.TextFieldValue

internal class ResetFormAction(
    private val context: Context,
    private val datePicker: DatePickerDialog,
    private val keyDelegate: androidx.compose.runtime.MutableState<String?>,
    private val leagueDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val predictionDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val homeDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val awayDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val homeScoreDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val awayScoreDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val oddDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val halfScoreDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val editOpenDelegate: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedDateTextDelegate: androidx.compose.runtime.MutableState<String>,
    private val statusDelegate: androidx.compose.runtime.MutableState<String>,
) : () -> Unit {
    /**
     * This action has no access to the selected-date Calendar, so the Calendar keeps whatever time
     * a previous row click set until the picker changes it.
     */
    override fun invoke() {
        // A null key means no existing tip is loaded; DeleteTipAction's !! on this value would
        // throw if delete ran now.
        keyDelegate.value = null
        leagueDelegate.value = TextFieldValue("")
        predictionDelegate.value = TextFieldValue("")
        homeDelegate.value = TextFieldValue("")
        awayDelegate.value = TextFieldValue("")
        homeScoreDelegate.value = TextFieldValue("")
        awayScoreDelegate.value = TextFieldValue("")
        oddDelegate.value = TextFieldValue("")
        halfScoreDelegate.value = TextFieldValue("")
        // The editor flag is set before the date fields are filled, but all these writes happen
        // within the same call, so the next composition sees them together.
        editOpenDelegate.value = true

        // date picker
        selectedDateTextDelegate.value = DateUtils.formatDateTime(
            context,
            System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or
                    DateUtils.FORMAT_24HOUR
        )

        // DatePickerDialog expects a zero-based month
        datePicker.updateDate(
            Integer.parseInt(DateFormat.format("yyyy", System.currentTimeMillis()).toString()),
            Integer.parseInt(DateFormat.format("MM", System.currentTimeMillis()).toString()) - 1,
            Integer.parseInt(DateFormat.format("dd", System.currentTimeMillis()).toString())
        )
        // A fresh form always starts with the literal status pending, whereas a row click copies
        // the tip's prediction_status.
        statusDelegate.value = "pending"
    }
}
