/*
 * Builds each row of a lazy list of tips. Each call takes the item at the index, asks the view
 * model for more tips when that item is the last entry of tips, and draws it with DetailItem. The
 * row's click handler is a TipFormFill3 made from the row's tip plus the shared dialogs and state
 * holders. Every row gets the same state holder instances, so all handlers reach one shared set of
 * form states.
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
 * Same row rendering as the C variant, but clicks go to TipFormFill3 and statusState comes
 * before the edit and date states.
 */
class AdminDetailItemContentA(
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
        // items decides which element this row shows, while tips decides paging. The cast throws
        // ClassCastException for a non-TipModel element.
        val tip = items[index] as TipModel
        // Reaching the last tip requests the next page
        if (tips.indexOf(tip) == tips.size - 1) {
            // indexOf matches by equals and returns the first hit, so a tip equal to an earlier
            // entry is never treated as last. When tips is empty, indexOf gives -1, which equals
            // size - 1, so the request fires. The check runs on every composition of the row.
            viewModel.loadMoreTips(trigger)
        }
        // A new TipFormFill3 is built on each composition, capturing this row's tip.
        DetailItem(
            model = tip,
            onClick = TipFormFill3(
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
