/*
 * Fills a lazy list with the admin's tips in three sections, Upcoming, Today and History, each
 * headed by a text item and followed by one AdminTipList row per tip, or by a placeholder when the
 * section is empty. Upcoming and Today are both taken from the same tips list by comparing each
 * tip's date with the current time, while History is shown exactly as passed in. Tapping any row
 * calls viewModel.fetchTips(trigger) and then loads that tip into the caller's shared editor
 * state: key, text fields, status, date text, Calendar and date picker. The same click also opens
 * the editor by setting editOpenDelegate to true.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.text.input.TextFieldValue
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import com.welrelix.livesportsbettingtips.ui.units.AdminTipList
import com.welrelix.livesportsbettingtips.utils.isSameDay
import java.util.Calendar

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed directly as the content of a
 * lazy column. Every MutableState parameter is owned by the caller. This class only writes to them
 * inside row clicks, apart from reaching into selectedDateDelegate's Calendar, so the editor shows
 * whatever the last tapped row wrote. ResetFormAction writes the same kinds of state with blank
 * values.
 */
internal class AdminTipsListContent(
    private val tips: List<TipModel>,
    private val history: List<TipModel>,
    private val viewModel: AdminViewModel,
    private val trigger: String,
    private val context: Context,
    private val datePicker: DatePickerDialog,
    private val timePickerDialog: TimePickerDialog,
    private val keyDelegate: androidx.compose.runtime.MutableState<String?>,
    private val leagueDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val predictionDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val homeDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val awayDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val homeScoreDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val awayScoreDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val oddDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val halfScoreDelegate: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val statusDelegate: androidx.compose.runtime.MutableState<String>,
    private val editOpenDelegate: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedDateTextDelegate: androidx.compose.runtime.MutableState<String>,
    private val selectedDateDelegate: androidx.compose.runtime.MutableState<Calendar>,
) : (LazyListScope) -> Unit {
    /**
     * Items are emitted in display order. Each section adds its header first, then either its tip
     * rows or a single placeholder, so the list always holds exactly three headers whatever the
     * data.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { Text(text = "Upcoming") }

        // A tip is listed here only when its date is after the current time and isSameDay does not
        // match it with the current time. A tip at or before the current millisecond never appears
        // in this section. The any check only chooses between rows and the placeholder; the filter
        // below applies the same predicate again to build the rows.
        if (tips.any { it.date > System.currentTimeMillis() && !isSameDay(it.date, System.currentTimeMillis()) }) {
            val upcoming = tips.filter { it.date > System.currentTimeMillis() && !isSameDay(it.date, System.currentTimeMillis()) }
            // Inside the click, the Calendar held by selectedDateDelegate is changed in place
            // through timeInMillis rather than replaced. The MutableState therefore keeps the same
            // Calendar object, and anyone holding that object sees the new time.
            lazyColumn.items(upcoming) { tip ->
                Column {
                    // The click first asks the view model to fetch tips for this trigger, then
                    // copies every field of the tip into the editor state.
                    AdminTipList(
                        date = tip.date,
                        league = tip.league,
                        homeTeam = tip.hometeam,
                        awayTeam = tip.awayteam,
                        homeScore = tip.full_home_score,
                        awayScore = tip.full_away_score,
                        odd = tip.winning_odd,
                        prediction = tip.prediction,
                        halfTimeScore = tip.half_score,
                        status = tip.prediction_status,
                        onClick = {
                            viewModel.fetchTips(trigger)

                            keyDelegate.value = tip.id
                            leagueDelegate.value = TextFieldValue(tip.league)
                            predictionDelegate.value = TextFieldValue(tip.prediction)
                            homeDelegate.value = TextFieldValue(tip.hometeam)
                            awayDelegate.value = TextFieldValue(tip.awayteam)
                            homeScoreDelegate.value = TextFieldValue(tip.full_home_score)
                            awayScoreDelegate.value = TextFieldValue(tip.full_away_score)
                            oddDelegate.value = TextFieldValue(tip.winning_odd)
                            halfScoreDelegate.value = TextFieldValue(tip.half_score)
                            editOpenDelegate.value = true
                            selectedDateDelegate.value.timeInMillis = tip.date

                            // date picker
                            selectedDateTextDelegate.value = DateUtils.formatDateTime(
                                context,
                                tip.date,
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or
                                        DateUtils.FORMAT_24HOUR
                            )

                            // DatePickerDialog expects a zero-based month
                            datePicker.updateDate(
                                Integer.parseInt(DateFormat.format("yyyy", tip.date).toString()),
                                Integer.parseInt(DateFormat.format("MM", tip.date).toString()) - 1,
                                Integer.parseInt(DateFormat.format("dd", tip.date).toString())
                            )
                            statusDelegate.value = tip.prediction_status

                        }
                    )
                }
            }
        } else {
            // Shown when no tip passes the upcoming test, including when tips is empty.
            lazyColumn.item { Text(text = "No upcoming tips") }
        }

        lazyColumn.item { Text(text = "Today") }

        // DateUtils.isToday compares the tip with the device's current local date, and isSameDay
        // with the current time must also hold. Past and future tips from today both qualify, so a
        // match from this morning still appears here. A tip from an earlier day appears in neither
        // this section nor Upcoming; only the separate history list can show it.
        if (tips.any { DateUtils.isToday(it.date) && isSameDay(it.date, System.currentTimeMillis()) }) {
            val todayTips = tips.filter { DateUtils.isToday(it.date) && isSameDay(it.date, System.currentTimeMillis()) }
            // The click handler matches the Upcoming rows, without the Column wrapper. The
            // picker's month is the two-digit MM field minus one: a month field of 03 parses to 3
            // and is passed as 2, which DatePickerDialog reads as the third month.
            lazyColumn.items(todayTips) { tip ->
                AdminTipList(
                    date = tip.date,
                    league = tip.league,
                    homeTeam = tip.hometeam,
                    awayTeam = tip.awayteam,
                    homeScore = tip.full_home_score,
                    awayScore = tip.full_away_score,
                    odd = tip.winning_odd,
                    prediction = tip.prediction,
                    halfTimeScore = tip.half_score,
                    status = tip.prediction_status,
                    onClick = {
                        viewModel.fetchTips(trigger)

                        keyDelegate.value = tip.id
                        leagueDelegate.value = TextFieldValue(tip.league)
                        predictionDelegate.value = TextFieldValue(tip.prediction)
                        homeDelegate.value = TextFieldValue(tip.hometeam)
                        awayDelegate.value = TextFieldValue(tip.awayteam)
                        homeScoreDelegate.value = TextFieldValue(tip.full_home_score)
                        awayScoreDelegate.value = TextFieldValue(tip.full_away_score)
                        oddDelegate.value = TextFieldValue(tip.winning_odd)
                        halfScoreDelegate.value = TextFieldValue(tip.half_score)
                        editOpenDelegate.value = true
                        selectedDateDelegate.value.timeInMillis = tip.date

                        // date picker
                        selectedDateTextDelegate.value = DateUtils.formatDateTime(
                            context,
                            tip.date,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or
                                    DateUtils.FORMAT_24HOUR
                        )

                        datePicker.updateDate(
                            Integer.parseInt(DateFormat.format("yyyy", tip.date).toString()),
                            Integer.parseInt(DateFormat.format("MM", tip.date).toString()) - 1,
                            Integer.parseInt(DateFormat.format("dd", tip.date).toString())
                        )
                        statusDelegate.value = tip.prediction_status

                    }
                )
            }
        } else {
            // Shown when no tip in tips is dated today; entries in history are not counted.
            lazyColumn.item { Text(text = "No tips for today") }
        }

        // ───── History Section ─────
        lazyColumn.item { Text(text = "History") }

        // History is not filtered by date, so the caller's list appears here in its given order. A
        // tip present in both tips and history shows up in more than one section.
        if (history.isEmpty()) {
            lazyColumn.item { Text(text = "No history") }
        } else {
            // As in the other sections, the click writes tip.id to keyDelegate, which
            // DeleteTipAction dereferences with !! when deleting.
            lazyColumn.items(history) { tip ->
                AdminTipList(
                    date = tip.date,
                    league = tip.league,
                    homeTeam = tip.hometeam,
                    awayTeam = tip.awayteam,
                    homeScore = tip.full_home_score,
                    awayScore = tip.full_away_score,
                    odd = tip.winning_odd,
                    prediction = tip.prediction,
                    halfTimeScore = tip.half_score,
                    status = tip.prediction_status,
                    onClick = {
                        viewModel.fetchTips(trigger)
                        keyDelegate.value = tip.id
                        leagueDelegate.value = TextFieldValue(tip.league)
                        predictionDelegate.value = TextFieldValue(tip.prediction)
                        homeDelegate.value = TextFieldValue(tip.hometeam)
                        awayDelegate.value = TextFieldValue(tip.awayteam)
                        homeScoreDelegate.value = TextFieldValue(tip.full_home_score)
                        awayScoreDelegate.value = TextFieldValue(tip.full_away_score)
                        oddDelegate.value = TextFieldValue(tip.winning_odd)
                        halfScoreDelegate.value = TextFieldValue(tip.half_score)
                        editOpenDelegate.value = true
                        selectedDateDelegate.value.timeInMillis = tip.date

                        // date picker
                        selectedDateTextDelegate.value = DateUtils.formatDateTime(
                            context,
                            tip.date,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or
                                    DateUtils.FORMAT_24HOUR
                        )

                        datePicker.updateDate(
                            Integer.parseInt(DateFormat.format("yyyy", tip.date).toString()),
                            Integer.parseInt(DateFormat.format("MM", tip.date).toString()) - 1,
                            Integer.parseInt(DateFormat.format("dd", tip.date).toString())
                        )
                        statusDelegate.value = tip.prediction_status

                    }
                )
            }
        }
    }
}
