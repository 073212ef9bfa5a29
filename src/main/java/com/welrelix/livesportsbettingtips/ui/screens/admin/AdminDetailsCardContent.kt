/*
 * Renders an editable match card for an admin screen. The card has a league and date header, home
 * and away team names, full-time and half-time scores, a result icon, and prediction and odd
 * fields. The caller owns every piece of state. Each field writes its edits straight into the
 * MutableState it was given, and the caller reads those holders back. The result status is a plain
 * string that changes only by tapping the icon between the two scores. The date changes only
 * through the DatePickerDialog passed in.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.app.DatePickerDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.cardColor
import com.welrelix.livesportsbettingtips.ui.theme.cardColor2
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.ui.theme.secondary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

// Borderless, transparent text field colors shared by all fields of the match card
@Composable
private fun transparentFieldColors() = TextFieldDefaults.textFieldColors(
    textColor = textDeep,
    containerColor = Color.Transparent,
    cursorColor = textDeep,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    errorIndicatorColor = Color.Transparent
)

/**
 * Each `.value` read here subscribes this composable to that holder, so any change from inside or
 * outside recomposes the card. selectedDateText is only displayed and is never written in this
 * function, so it changes only if other code, such as the dialog's callback, updates it.
 */
@Composable
internal fun ColumnScope.AdminDetailsCardContent(
    league: MutableState<TextFieldValue>,
    selectedDateText: MutableState<String>,
    datePicker: DatePickerDialog,
    home: MutableState<TextFieldValue>,
    away: MutableState<TextFieldValue>,
    halfScore: MutableState<TextFieldValue>,
    homeScore: MutableState<TextFieldValue>,
    status: MutableState<String>,
    awayScore: MutableState<TextFieldValue>,
    prediction: MutableState<TextFieldValue>,
    odd: MutableState<TextFieldValue>
) {
    // The header row uses the same 8dp radius on its top corners, so its coloured strip follows
    // the rounded outline of this white background.
    Column(modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp))) {
        // Header: league name and match date
        Row(
            modifier = Modifier
                .background(secondary, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Groups the flag icon and the league field so SpaceBetween pushes the whole group
            // left and the date to the right edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.outlined_flag),
                    contentDescription = stringResource(R.string.flag),
                    tint = primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The 0.7 fraction is taken from the width still free after the icon and spacer,
                // not from the whole card. This leaves space in the header for the date text.
                TextField(
                    value = league.value,
                    onValueChange = { league.value = it },
                    modifier = Modifier.fillMaxWidth(0.7f),
                    textStyle = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Start),
                    placeholder = { Text("League") },
                    colors = transparentFieldColors()
                )
            }
            // The date is plain text rather than a field, so the only way to edit it is the dialog
            // opened on tap.
            Text(
                text = selectedDateText.value,
                modifier = Modifier.clickable { datePicker.show() },
                color = Color.White,
                fontSize = 16.sp
            )
        }
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            // Teams and scores
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Home and away both have weight 0.35 and the score column has none. The score
                // column is therefore measured first at its natural width, and the equal weights
                // split the rest of the row in half between the two team names.
                TextField(
                    value = home.value,
                    onValueChange = { home.value = it },
                    modifier = Modifier.weight(0.35f),
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                    placeholder = { Text("Home") },
                    colors = transparentFieldColors()
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Scores are held as TextFieldValue with no input filtering, so any text,
                        // including letters or an empty string, is stored as typed.
                        TextField(
                            value = homeScore.value,
                            onValueChange = { homeScore.value = it },
                            modifier = Modifier.width(40.dp),
                            textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                            placeholder = { Text("0") },
                            colors = transparentFieldColors()
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // The icon is chosen from status: "won" shows the check, "lost" shows the
                        // cancel mark, and every other value, including "" or any unexpected
                        // string, shows the flag.
                        Image(
                            painter = painterResource(
                                when (status.value) {
                                    "won" -> R.drawable.check_circle
                                    "lost" -> R.drawable.cancel_fill
                                    else -> R.drawable.outlined_flag
                                }
                            ),
                            contentDescription = stringResource(R.string.flag),
                            // Tapping the icon cycles through the match result states
                            modifier = Modifier.clickable {
                                // Cycles won to lost, lost to "", and anything else to won. A
                                // status loaded as "pending" therefore becomes "won" on the first
                                // tap, then "lost", then "", and stays in that three-step loop
                                // afterwards.
                                status.value = when (status.value) {
                                    "won" -> "lost"
                                    "lost" -> ""
                                    else -> "won"
                                }
                            }
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // Only the away score sets centred alignment; the home score keeps the
                        // default start alignment.
                        TextField(
                            value = awayScore.value,
                            onValueChange = { awayScore.value = it },
                            modifier = Modifier.width(40.dp),
                            textStyle = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            ),
                            placeholder = { Text("0") },
                            colors = transparentFieldColors()
                        )
                    }
                    // Sits under the score row inside the same centred column, so the half-time
                    // text lines up beneath the two scores and the icon.
                    TextField(
                        value = halfScore.value,
                        onValueChange = { halfScore.value = it },
                        modifier = Modifier.width(90.dp),
                        textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                        placeholder = { Text("HT") },
                        colors = transparentFieldColors()
                    )
                }
                // End alignment mirrors the home field, so the two team names sit against the
                // outer edges with the scores between them.
                TextField(
                    value = away.value,
                    onValueChange = { away.value = it },
                    modifier = Modifier.weight(0.35f),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End
                    ),
                    placeholder = { Text("Away") },
                    colors = transparentFieldColors()
                )
            }
            // Separates the teams and scores block from the prediction and odd row below it.
            Spacer(modifier = Modifier.height(14.dp))
            // Prediction and odd
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the other fields, this one and the odd field use default TextField
                // colours, no placeholder and no style. The card colour only fills the container
                // behind each field.
                Card(colors = CardDefaults.cardColors(containerColor = cardColor)) {
                    TextField(
                        value = prediction.value,
                        onValueChange = { prediction.value = it }
                    )
                }
                // The odd is kept as free text with no numeric check here. Any parsing or
                // validation has to happen where the caller reads the value.
                Card(colors = CardDefaults.cardColors(containerColor = cardColor2)) {
                    TextField(
                        value = odd.value,
                        onValueChange = { odd.value = it }
                    )
                }
            }
        }
    }
}
