/*
 * Supplies the per-index content of a lazy tip list. It reads the item at the index as a TipModel,
 * calls loadMoreTips with trigger when that tip sits at the last position of tips, and renders it
 * through DetailItem. Clicks are wired to a TipFormFill6 that carries the row's tip together with
 * the dialogs and state holders this object was built with. Those holders are shared by all rows
 * that receive them.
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
 * Same row rendering as the other variants, with clicks routed to TipFormFill6 and
 * statusState before the edit and date states.
 */
class AdminDetailItemContentB(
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
    private val statusState: MutableState<String>,
    private val editOpenState: MutableState<Boolean>,
    private val selectedDateTextState: MutableState<String>,
    private val selectedDateState: MutableState<Calendar>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(contentScope: LazyItemScope, index: Int) {
        // A ClassCastException follows if the element isn't a TipModel, and an out-of-range index
        // throws. items and tips may be different lists.
        val tip = items[index] as TipModel
        // Reaching the last tip requests the next page
        if (tips.indexOf(tip) == tips.size - 1) {
            // indexOf uses equals and stops at the first match, so only a tip without an equal
            // earlier twin can trigger this. With an empty tips list, -1 == -1 and the call runs.
            // Each recomposition of this row repeats the check, so the call can repeat.
            viewModel.loadMoreTips(trigger)
        }
        // The handler object is recreated on every composition. It gets the states in the same
        // order as this class declares them.
        DetailItem(
            model = tip,
            onClick = TipFormFill6(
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
                statusState = statusState,
                editOpenState = editOpenState,
                selectedDateTextState = selectedDateTextState,
                selectedDateState = selectedDateState
            )
        )
    }
}
