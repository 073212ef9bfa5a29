/*
 * Renders one stored notification as a card row, with the title and body stacked on the left and
 * the time it was sent on the right. Only the model's title, body and time are read, and no state
 * is kept.
 */
package com.welrelix.livesportsbettingtips.ui.screens.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welrelix.livesportsbettingtips.data.db.models.NotificationModel
import com.welrelix.livesportsbettingtips.ui.theme.cardColor
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

import java.text.DateFormat
import java.util.Date

@Composable
fun NotificationItem(item: NotificationModel) {
    // The formatter uses the default locale and time zone, so the same timestamp can display
    // differently on different devices. A new instance is built on every recomposition.
    val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
    // The time the notification was sent, in epoch milliseconds.
    val dateString: String = dateFormat.format(Date(item.time))
    // The outer padding leaves a 3dp gap above and below each card when cards are stacked in a
    // list.
    Card(
        Modifier
            .padding(horizontal = 16.dp, vertical = 3.dp)
    ) {
        // SpaceBetween pushes the text column to the start and the date to the end. Top alignment
        // keeps the date level with the title.
        Row(
            modifier = Modifier
                .background(color = cardColor, shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 50dp height caps the later fillMaxHeight. SpaceBetween then pins the title
            // to the top of that box and the body to the bottom.
            Column(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.title,
                    color = textDeep,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The same colour at 80% opacity sets the body apart from the title as secondary
                // text.
                Text(
                    text = item.body,
                    color = textDeep.copy(alpha = 0.8f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Text(
                text = dateString,
                color = textDeep,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
