/*
 * Runs one save of the admin tip editor when invoked as a no-argument function. It reads the key,
 * the status string, the chosen date and the current text of every edit field, and passes them
 * with the trigger to the view model's saveTip. The processing flag, shared with SaveButtonLabel,
 * is raised before the call. On success, SavedToast receives the same flag and the editOpen state;
 * the failure path is handled here.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.util.Calendar

// Saves the edited tip; on failure shows a toast and closes the editor.
internal class SaveTipAction(
    private val viewModel: AdminViewModel,
    private val trigger: String,
    private val processing: MutableState<Boolean>,
    private val key: MutableState<String>,
    private val league: MutableState<TextFieldValue>,
    private val home: MutableState<TextFieldValue>,
    private val away: MutableState<TextFieldValue>,
    private val homeScore: MutableState<TextFieldValue>,
    private val awayScore: MutableState<TextFieldValue>,
    private val odd: MutableState<TextFieldValue>,
    private val status: MutableState<String>,
    private val prediction: MutableState<TextFieldValue>,
    private val halfScore: MutableState<TextFieldValue>,
    private val selectedDate: MutableState<Calendar>,
    private val context: Context,
    private val editOpen: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Raised before the request so the button shows a spinner while the save is pending.
        processing.setProcessing(true)
        viewModel
            .saveTip(
                trigger,
                key.keyValue(),
                league.leagueValue().text,
                home.homeValue().text,
                away.awayValue().text,
                homeScore.homeScoreValue().text,
                awayScore.awayScoreValue().text,
                odd.oddValue().text,
                status.statusValue(),
                prediction.predictionValue().text,
                halfScore.halfScoreValue().text,
                selectedDate.selectedDateValue().timeInMillis
            )
            .addOnSuccessListener(
                SavedToast(
                    context,
                    processing,
                    editOpen
                )::invoke
            )
            .addOnFailureListener {
                // If the error has no message, the string template prints "Failed: null".
                Toast.makeText(context, "Failed: ${it.localizedMessage}", Toast.LENGTH_SHORT)
                    .show()
                processing.setProcessing(false)
                editOpen.setEditOpen(false)
            }
    }
}
