/*
 * Copies one TipModel into the Compose state behind the tip editing form and syncs the date and
 * time pickers to it. The caller passes the tip, a Context used for formatting, both dialogs and a
 * state holder per field. Invoking it fills the text fields, key and status, marks the form open,
 * then derives the display string, the Calendar and the picker values from the tip's millisecond
 * date, using the device's default time zone throughout.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.welrelix.livesportsbettingtips.data.db.models.TipModel

import java.util.Calendar

/**
 * Keeps only references, so repeated calls rewrite the same states; invoking twice with one tip
 * gives the same form as invoking once.
 */
internal class TipFormFill6(
    private val tip: TipModel,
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
) : Function0<Unit> {
    /**
     * As a Function0<Unit> an instance can be handed anywhere a no-argument Unit lambda is
     * accepted.
     */
    override fun invoke() {
        fillFields();
    }

    // Copies the tip into the edit form, opens it and points both pickers at the tip's date.
    fun fillFields() {
        // The tip id becomes the form key, which the state declares nullable.
        setKey(keyState, tip.id);
        // Each new TextFieldValue is built from the string alone, so the cursor resets to position
        // 0 and any prior selection is lost.
        setLeague(leagueState, TextFieldValue(tip.league));
        setPrediction(predictionState, TextFieldValue(tip.prediction));
        setHome(homeState, TextFieldValue(tip.hometeam));
        setAway(awayState, TextFieldValue(tip.awayteam));
        setHomeScore(homeScoreState, TextFieldValue(tip.full_home_score));
        setAwayScore(awayScoreState, TextFieldValue(tip.full_away_score));
        setOdd(oddState, TextFieldValue(tip.winning_odd));
        setHalfScore(halfScoreState, TextFieldValue(tip.half_score));
        setStatus(statusState, tip.prediction_status);
        // The form is flagged open before the date values that follow are written.
        setEditOpen(editOpenState, true);
        // With date, time and 24-hour flags, a 2:05 PM kickoff shows its time as 14:05.
        setSelectedDateText(selectedDateTextState, DateUtils.formatDateTime(context, tip.date, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR));
        // Changes the held Calendar in place rather than assigning a new one. Below, each picker
        // field is parsed from formatted text, e.g. March formats "MM" as "03", which parses to 3
        // and is passed as month 2.
        getSelectedDate(selectedDateState).setTimeInMillis(tip.date);
        // DatePickerDialog months are zero-based
        datePicker.updateDate(Integer.parseInt(DateFormat.format("yyyy", tip.date).toString()), Integer.parseInt(DateFormat.format("MM", tip.date).toString()) - 1, Integer.parseInt(DateFormat.format("dd", tip.date).toString()));
        // "HH" gives 0 to 23, the same range as the picker's 24-hour hourOfDay, so 14:05 becomes
        // updateTime(14, 5); "05" parses to 5.
        timePickerDialog.updateTime(Integer.parseInt(DateFormat.format("HH", tip.date).toString()), Integer.parseInt(DateFormat.format("mm", tip.date).toString()));
    }
}
