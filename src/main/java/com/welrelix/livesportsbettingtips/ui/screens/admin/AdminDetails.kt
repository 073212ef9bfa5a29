/*
 * Shows an admin screen for one group of tips, named by trigger, with a list of stored tips and an
 * editor for adding, changing or deleting one. AdminDetailScreen loads tips through AdminViewModel
 * and keeps every form field in a remembered MutableState holder. It hands the same holders to
 * AdminTipsListContent, ResetFormAction and AdminDetailsCardContent, so the list and the Add
 * button can fill the form while the Save handler reads it back. The isEditing flag chooses
 * between the list with its Add button and the editor panel. The date and time come from a
 * DatePickerDialog chained into a TimePickerDialog, which write into one shared Calendar and
 * refresh its formatted text.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.ui.theme.secondary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep
import com.welrelix.livesportsbettingtips.ui.theme.background
import com.welrelix.livesportsbettingtips.ui.theme.errorColor
import com.welrelix.livesportsbettingtips.utils.showMessage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import java.util.Calendar

/**
 * trigger has three roles here: it is the title text, it is the collection name passed to getTips,
 * saveTip and deleteTip, and it is compared with string resources to choose how the list is
 * filtered and which score fields are required.
 */
@Composable
fun AdminDetailScreen(
    trigger: String,
    navigator: DestinationsNavigator
) {
    val viewModel: AdminViewModel = koinViewModel()
    // The effect is keyed only on the view model, so getTips runs when the screen enters
    // composition with this view model; a different trigger passed to the same view model instance
    // does not start a new load.
    LaunchedEffect(viewModel) {
        viewModel.getTips(trigger)
    }

    // These state holders are passed as MutableState objects to AdminTipsListContent,
    // ResetFormAction and AdminDetailsCardContent. Those helpers can then write them directly, and
    // this screen reads the same values back on save.
    val isEditingState = remember {
        mutableStateOf(false)
    }
    var isEditing by isEditingState

    // Each form field is held as a TextFieldValue, which carries the selection as well as the
    // text; only the text is read on save.
    val leagueState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    var tvLeague by leagueState
    val predictionState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    var tvPrediction by predictionState
    val homeTeamState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    var tvHomeTeam by homeTeamState
    val awayTeamState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    var tvAwayTeam by awayTeamState
    val homeScoreState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    var tvHomeScore by homeScoreState
    val awayScoreState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    var tvAwayScore by awayScoreState

    val oddState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    var tvOdd by oddState
    val halfScoreState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    var tvHalfScore by halfScoreState

    // itemKey marks which stored tip the form is editing. While it is null the Delete button is
    // hidden and the saved model carries a null id.
    val itemKeyState = remember {
        mutableStateOf<String?>(null)
    }
    var itemKey by itemKeyState

    // isLoading is not passed to any helper. Only saveTip's callbacks change it, and both the Save
    // and Delete handlers refuse to act while it is true.
    var isLoading by remember {
        mutableStateOf(false)
    }

    // A form starts with the status "pending". The value is saved unchanged as prediction_status
    // and is never validated.
    val statusState = remember {
        mutableStateOf("pending")
    }
    var tvStatus by statusState

    val context = LocalContext.current

    // These run on every recomposition, but timeInMillis matters only on the first one, because
    // the remember below keeps the text built from it at that point.
    val calendarInstance = Calendar.getInstance()
    val timeInMillis = calendarInstance.timeInMillis

    // The Calendar object itself sits in state. The picker callbacks mutate it with set(), which
    // does not notify Compose, so they also assign tvDate to get the new text drawn.
    val dateState = remember {
        mutableStateOf(Calendar.getInstance())
    }
    var date by dateState
    // The text shows both date and time on a 24-hour clock, the same format the picker callbacks
    // use when they rewrite it.
    val dateTextState = remember {
        mutableStateOf(DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR))
    }
    var tvDate by dateTextState


    // Until the LiveData emits, data is an empty list, so the list starts empty instead of null.
    val data by viewModel.tips.observeAsState(emptyList())

    // These are resolved resource strings, so trigger must match the localized text exactly for
    // the previous-results branches below to apply.
    val previousCorrectScore = stringResource(id = R.string.previous_correct_score)
    val previousDrawsResults = stringResource(id = R.string.previous_draws_results)

    // For the two previous-results triggers every tip is kept and sorted newest first. For any
    // other trigger, tips dated today are dropped first. For example, with tips from today,
    // yesterday and last week, only yesterday's and last week's remain, in that order.
    val previousTips = when (trigger) {
        previousCorrectScore -> {
            data.sortedByDescending {
                it.date
            }
        }

        previousDrawsResults -> {
            data.sortedByDescending {
                it.date
            }
        }

        else -> {
            // DateUtils.isToday compares the millis with the current day in the device's time
            // zone, so a tip stored for late tonight is still filtered out.
            data.filter {
                !DateUtils.isToday(it.date)
            }.sortedWith(compareByDescending {
                it.date
            })
        }
    }


    // hour and minute seed the time picker from the Calendar as it stands in this composition;
    // both dialogs are rebuilt on every recomposition.
    val hour = date.get(Calendar.HOUR_OF_DAY)
    val minute = date.get(Calendar.MINUTE)

    // The callback reads date through the state delegate when it runs, so it writes into whichever
    // Calendar the state holds at that moment, including the new one set by the Add button.
    val timePickerDialog = TimePickerDialog(
        context, { _, h, m ->
            // Handle the selected time
            date.set(Calendar.HOUR_OF_DAY, h)
            date.set(Calendar.MINUTE, m)
            // Update text field with selected date
            tvDate = DateUtils.formatDateTime(
                context, date
                    .timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR
            )
        }, hour, minute, true
    )

    // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so it is passed
    // without adjustment; March is 2 in both.
    val year = date.get(Calendar.YEAR)
    val month = date.get(Calendar.MONTH)
    val day = date.get(Calendar.DAY_OF_MONTH)

    // The date callback changes only year, month and day, so the previous hour and minute stay
    // until the time picker sets them.
    val datePickerDialog = DatePickerDialog(
        context, DatePickerDialog.THEME_HOLO_DARK, { _, y, m, d ->
            // Handle the selected date
            date.set(Calendar.YEAR, y)
            date.set(Calendar.MONTH, m)
            date.set(Calendar.DAY_OF_MONTH, d)
            // Update text field with selected date
            tvDate = DateUtils.formatDateTime(
                context, date
                    .timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR
            )
            // Opening the time picker from here makes every date pick continue into a time pick.
            // If it is cancelled, the new date keeps the old hour and minute, and the text already
            // shows that.
            timePickerDialog.show()
        }, year, month, day
    )

    // The column with the list, the Add button and the editor panel are stacked in this Box. Later
    // children draw on top, so the editor covers the screen while it is visible.
    Box(modifier = Modifier) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Header row with a back button and the trigger as title.
            Row(
                modifier = Modifier.padding(
                    top = 14.dp,
                    bottom = 14.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                IconButton(content = {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.arrow_back),
                        contentDescription = stringResource(id = R.string.home),
                        tint = Color.White
                    )
                }, onClick = {
                    navigator.navigateUp()
                })
                Text(
                    text = trigger,
                    modifier = Modifier.padding(start = 16.dp),
                    color = Color.White,
                    fontSize = 24.sp, fontWeight = FontWeight.Bold
                )
            }
            // The list and the editor are switched by the same isEditing flag, so once the
            // animations finish only one of them is shown.
            AnimatedVisibility(!isEditing) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // AdminTipsListContent returns a function that is applied to this
                    // LazyListScope. It gets the unfiltered data as well as previousTips, plus
                    // both dialogs and every form state holder.
                    AdminTipsListContent(
                        data,
                        previousTips,
                        viewModel,
                        trigger,
                        context,
                        datePickerDialog,
                        timePickerDialog,
                        itemKeyState,
                        leagueState,
                        predictionState,
                        homeTeamState,
                        awayTeamState,
                        homeScoreState,
                        awayScoreState,
                        oddState,
                        halfScoreState,
                        statusState,
                        isEditingState,
                        dateTextState,
                        dateState
                    )(this)
                }
            }
        }
        // The Add button floats at the bottom end over the list and is hidden together with the
        // list while editing.
        AnimatedVisibility(
            visible = !isEditing,
            modifier = Modifier
                .padding(top = 0.dp, bottom = 40.dp, start = 0.dp, end = 30.dp)
                .align(Alignment.BottomEnd)
        ) {
            Row(modifier = Modifier
                .clickable {
                    // A new Calendar set to now replaces the old one before the form is reset, so
                    // the date and time the pickers write go into a fresh object and not into the
                    // one of the tip last edited.
                    date = Calendar.getInstance()
                    // ResetFormAction receives the same state holders as the list, so it can reset
                    // the form and switch isEditing before the date picker opens.
                    ResetFormAction(
                        context,
                        datePickerDialog,
                        itemKeyState,
                        leagueState,
                        predictionState,
                        homeTeamState,
                        awayTeamState,
                        homeScoreState,
                        awayScoreState,
                        oddState,
                        halfScoreState,
                        isEditingState,
                        dateTextState,
                        statusState
                    )()
                    // The date picker opens after the reset, and from there the chain continues
                    // into the time picker.
                    ShowDatePickerAction(datePickerDialog)()
                }
                .background(
                    primary,
                    shape = RoundedCornerShape(50)
                )
                .clip(RoundedCornerShape(50))
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 14.dp,
                    bottom = 14.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                Text(
                    text =
                    stringResource(id = R.string.add),
                    color = background,
                    fontSize = 20.sp, fontWeight = FontWeight.Bold
                )
                Icon(
                    painter = painterResource(id = R.drawable.arrow_forward),
                    contentDescription = stringResource(id = R.string.add), tint = background
                )
            }
        }
        // Editor panel, shown only while isEditing is true, centered over the screen at 90% width.
        AnimatedVisibility(visible = isEditing) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier
                        .background(secondary, shape = MaterialTheme.shapes.medium)
                        .fillMaxWidth(0.9f)
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 20.dp,
                            bottom = 50.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // SpaceBetween places Delete on the left and Close on the right; the spacer in
                    // the else branch keeps Close on the right when Delete is absent.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Delete is offered only when the form holds a key, meaning an existing
                        // tip is being edited.
                        if (itemKey != null)
                            IconButton(content = {
                                Icon(
                                    modifier = Modifier.size(20.dp),
                                    imageVector = Icons.Outlined.Delete,
                                    contentDescription = stringResource(id = R.string.home),
                                    tint = errorColor
                                )
                            }, onClick = {
                                itemKey?.let { key ->
                                    if (isLoading) {
                                        // isLoading is raised only by saving, so this check blocks
                                        // a delete while a save is still pending.
                                        context.showMessage(context.getString(R.string.wait_for_a_while))
                                        return@let
                                    }
                                    // A confirmation dialog is built, and deletion happens only
                                    // from its positive button.
                                    val deleteWarningDialog: AlertDialog? = context.let {
                                        val builder = AlertDialog.Builder(it)
                                        builder.setIcon(R.drawable.icon_warning)
                                        builder.setTitle("Warning!")
                                        builder.setMessage("The recorded data, match result, and scores are at risk of being erased. Are you certain about the exactness of your consideration?");
                                        builder.apply {
                                            // On confirm, deleteTip receives the trigger as
                                            // collection and the key. Its callback shows a message
                                            // through the value it is given and closes the editor,
                                            // which brings the list back.
                                            setPositiveButton("Delete") { _, _ ->
                                                viewModel.deleteTip(trigger, key) {
                                                    it.showMessage("Deleted Successfully")
                                                    isEditing = false
                                                }
                                                builder.setCancelable(true)
                                            }
                                            // Choosing No dismisses the dialog without deleting,
                                            // and the form stays open.
                                            setNegativeButton("No") { _, _ ->
                                                builder.setCancelable(true)
                                            }
                                        }
                                        builder.create()
                                    }

                                    deleteWarningDialog?.show()
                                }
                            })
                        else Spacer(modifier = Modifier.width(50.dp)) // consume empty space on first child
                        // Close leaves the editor without saving. The field values stay in their
                        // state holders until the next reset or list selection overwrites them.
                        IconButton(content = {
                            Icon(
                                modifier = Modifier.size(20.dp),
                                imageVector = Icons.Default.Close,
                                contentDescription = stringResource(id = R.string.home),
                                tint = errorColor
                            )
                        }, onClick = {
                            isEditing = false
                        })
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = stringResource(id = R.string.click_field_to),
                        modifier = Modifier.fillMaxWidth(),
                        color = textDeep,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    Card(
                        modifier = Modifier.padding(
                            vertical = 8.dp,
                            horizontal = 14.dp
                        ),
                    ) {
                        // The card receives the field holders, the date text and the date picker,
                        // but not dateState, so only the picker callbacks change the Calendar
                        // itself.
                        AdminDetailsCardContent(
                            leagueState,
                            dateTextState,
                            datePickerDialog,
                            homeTeamState,
                            awayTeamState,
                            halfScoreState,
                            homeScoreState,
                            statusState,
                            awayScoreState,
                            predictionState,
                            oddState
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // The checks run in order, and the first one that fails shows its message and
                    // returns, so each tap shows at most one message. isEmpty tests only for zero
                    // length, so a field holding spaces passes. Prediction and status are not
                    // checked. When every check passes, a TipModel is built with itemKey as id and
                    // the Calendar's millis as date, and it is saved with the trigger as colName.
                    Button(modifier = Modifier.padding(horizontal = 26.dp), onClick = {
                        if (isLoading) {
                            // saveTip's loading callback raises isLoading, which swaps the button
                            // text for a spinner. On success the flag is lowered, a message is
                            // shown and the editor closes. On failure the flag is lowered but the
                            // form stays open with its entries.
                            context.showMessage(context.getString(R.string.wait_for_a_while))
                            return@Button
                        }
                        if (tvLeague.text.isEmpty()) {
                            context.showMessage(context.getString(R.string.enter_league_name))
                            return@Button
                        }
                        if (tvHomeTeam.text.isEmpty()) {
                            context.showMessage(context.getString(R.string.enter_home_team))
                            return@Button
                        }
                        if (tvAwayTeam.text.isEmpty()) {
                            context.showMessage(context.getString(R.string.enter_away_team))
                            return@Button
                        }
                        if (tvHalfScore.text.isEmpty() && trigger != context.getString(R.string.previous_correct_score)) {
                            // The three score fields are optional only when trigger equals the
                            // previous_correct_score text. With that trigger, for example, empty
                            // half and full scores pass as long as the league, both teams and the
                            // odd are filled.
                            context.showMessage(
                                context.getString(R.string.enter_half_score)
                            )
                            return@Button
                        }
                        if (tvHomeScore.text.isEmpty() && trigger != context.getString(R.string.previous_correct_score)) {
                            context.showMessage(
                                context.getString(R.string.enter_home_score)
                            )
                            return@Button
                        }
                        if (tvAwayScore.text.isEmpty() && trigger != context.getString(R.string.previous_correct_score)) {
                            context.showMessage(
                                context.getString(R.string.enter_away_score)
                            )
                            return@Button
                        }
                        if (tvOdd.text.isEmpty()) {
                            // The odd is required for every trigger, as are the league and both
                            // team names.
                            context.showMessage(context.getString(R.string.enter_tip_odd))
                            return@Button
                        }

                        viewModel.saveTip(
                            instance = TipModel(
                                id = itemKey,
                                league = tvLeague.text,
                                date = date.timeInMillis,
                                hometeam = tvHomeTeam.text,
                                awayteam = tvAwayTeam.text,
                                half_score = tvHalfScore.text,
                                full_home_score = tvHomeScore.text,
                                full_away_score = tvAwayScore.text,
                                prediction = tvPrediction.text,
                                winning_odd = tvOdd.text,
                                prediction_status = tvStatus,
                            ), colName = trigger, success = {
                                isLoading = false
                                context.showMessage(context.getString(R.string.upload_sucessfully))
                                isEditing = false
                            }, fail = {
                                isLoading = false
                                context.showMessage(context.getString(R.string.something_went_wrong))
                            }, loading = {
                                isLoading = true
                            }
                        )
                    }, colors = ButtonDefaults.buttonColors(
                        containerColor = textDeep,
                        contentColor = Color.White
                    ),
                        content = {
                            if (isLoading)
                                CircularProgressIndicator(
                                    color = Color.White,
                                    modifier = Modifier
                                        .width(26.dp)
                                        .height(26.dp)
                                )
                            else Text(
                                text = "Save",
                                color = Color.White,
                                fontSize = 20.sp, fontWeight = FontWeight.Bold
                            )
                        }
                    )
                }
            }
        }
    }
}
