/*
 * Produces one row of a lazy list of tips. The row shows the TipModel at the given index via
 * DetailItem and calls loadMoreTips(trigger) when that tip is the final entry of tips. Its click
 * handler is a TipFormFill7 holding the row's tip and every dialog and state holder passed in.
 * Here statusState is declared and passed after the edit and date states.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import com.welrelix.livesportsbettingtips.ui.screens.home.DetailItem
import java.util.Calendar

/**
 * Renders one row of a lazy list of tips and opens the edit flow on click. Every state holder is
 * passed straight through to TipFormFill7, so their order and pairing must match its
 * parameters.
 */
class AdminDetailItemContentC(
    private val items: List<*>,
    private val tips: List<TipModel>,
    private val viewModel: AdminViewModel,
    private val trigger: String,
    private val context: Context,
    private val datePicker: DatePickerDialog,
    private val timePickerDialog: TimePickerDialog,
    private val keyState: MutableState<String?>,
    private val leagueState: MutableState<TextFieldValue>,
    private val predictionState: MutableState<TextFieldValue>,
    private val homeState: MutableState<TextFieldValue>,
    private val awayState: MutableState<TextFieldValue>,
    private val homeScoreState: MutableState<TextFieldValue>,
    private val awayScoreState: MutableState<TextFieldValue>,
    private val oddState: MutableState<TextFieldValue>,
    private val halfScoreState: MutableState<TextFieldValue>,
    private val editOpenState: MutableState<Boolean>,
    private val selectedDateTextState: MutableState<String>,
    private val selectedDateState: MutableState<Calendar>,
    private val statusState: MutableState<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(contentScope: LazyItemScope, index: Int) {
        // Throws ClassCastException when the element is not a TipModel, and throws for an index
        // outside items.
        val tip = items[index] as TipModel
        // Reaching the last tip requests the next page
        if (tips.indexOf(tip) == tips.size - 1) {
            // Because indexOf returns the first equal entry, a tip equal to an earlier one never
            // triggers paging. An empty tips list makes both sides -1, so the call happens. It
            // runs again on each composition of this row.
            viewModel.loadMoreTips(trigger)
        }
        // Named arguments bind each state to its parameter by name, so the statusState placement
        // here does not depend on position.
        DetailItem(
            model = tip,
            onClick = TipFormFill7(
                tip = tip,
                context = context,
                datePicker = datePicker,
                timePickerDialog = timePickerDialog,
                keyState = keyState,
                leagueState = leagueState,
                predictionState = predictionState,
                homeState = homeState,
                awayState = awayState,
                homeScoreState = homeScoreState,
                awayScoreState = awayScoreState,
                oddState = oddState,
                halfScoreState = halfScoreState,
                editOpenState = editOpenState,
                selectedDateTextState = selectedDateTextState,
                selectedDateState = selectedDateState,
                statusState = statusState
            )
        )
    }
}
