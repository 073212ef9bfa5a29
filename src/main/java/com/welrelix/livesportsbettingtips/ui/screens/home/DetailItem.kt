/*
 * Lays one TipModel out as a white card of three rows: a tinted header with league and kickoff
 * time, the teams around a middle column, and a footer with prediction and odd. The isHistory flag
 * changes only the middle column and whether a status icon ends the footer. AdminTipList builds a
 * TipModel from form values and calls this with isHistory true, so the admin list and the user
 * screens share one layout.
 */
package com.welrelix.livesportsbettingtips.ui.screens.home

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.ui.theme.secondary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

/**
 * One tip card: league and date, the two teams, prediction and odd. With isHistory the result is
 * shown too: full-time score, half-time score and the status icon.
 */
@Composable
fun DetailItem(model: TipModel, isHistory: Boolean = false, onClick: () -> Unit = {}) {
    // DateUtils.formatDateTime needs a Context, and LocalContext can only be read during
    // composition, so it is taken here.
    val context = LocalContext.current
    // clickable comes before padding, so the tap area includes the 16.dp and 8.dp margin around
    // the card, not only the card surface.
    Card(modifier = Modifier.clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The 8.dp corner radius matches the header's top corners, so the tinted header follows
        // the card's rounded outline.
        Column(modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp))) {
            Row(
                modifier = Modifier
                    .background(secondary, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the league all the width left after the date, so a long league
                // name wraps instead of pushing the date off the row.
                Text(
                    text = model.league,
                    modifier = Modifier.weight(1f),
                    color = textDeep,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // model.date is epoch milliseconds. The flags show both date and time, and
                // FORMAT_24HOUR forces a time such as 19:30 rather than 7:30 PM.
                Text(
                    text = DateUtils.formatDateTime(
                        context, model.date,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR
                    ),
                    color = textDeep,
                    fontSize = 14.sp
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both team names take weight(1f), so they split the width equally around the
                // middle column whatever their lengths.
                Text(
                    text = model.hometeam,
                    modifier = Modifier.weight(1f),
                    color = textDeep,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (isHistory) {
                        // Scores are shown as stored strings: 2 and 1 give "2 - 1", while empty
                        // values give " - ".
                        Text(
                            text = "${model.full_home_score} - ${model.full_away_score}",
                            color = textDeep,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // half_score is one stored string, so a value of 1-0 renders as HT 1-0.
                        Text(text = "HT ${model.half_score}", color = textDeep, fontSize = 12.sp)
                    } else Text(text = "vs", color = textDeep, fontSize = 16.sp)
                }
                // TextAlign.End pushes the away team to the right edge, mirroring the home team on
                // the left.
                Text(
                    text = model.awayteam,
                    modifier = Modifier.weight(1f),
                    color = textDeep,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End
                )
            }
            // There is no top padding because the team row above already pads 8.dp below itself.
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 14.dp, end = 14.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label text comes from resources and the value from the model, for example
                // Prediction: Home win.
                Text(
                    text = "${stringResource(R.string.prediction)}: ${model.prediction}",
                    color = primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "${stringResource(R.string.odd)}: ${model.winning_odd}",
                    color = primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // Same icons as the admin form: won, lost, anything else (pending).
                if (isHistory)
                    // The when matches status strings exactly and case-sensitively, so Won falls
                    // through to the flag. The raw status is also the content description read by
                    // accessibility services.
                    Image(
                        painter = painterResource(
                            when (model.prediction_status) {
                                "won" -> R.drawable.check_circle
                                "lost" -> R.drawable.cancel_fill
                                else -> R.drawable.outlined_flag
                            }
                        ),
                        contentDescription = model.prediction_status
                    )
            }
        }
    }
}

// One tab of the details screen.
data class TabItem(val title: String)
