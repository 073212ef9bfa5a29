/*
 * A stateless card built only from the ConversationModel passed in; the caller decides what
 * happens on tap and on delete.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.data.db.models.ConversationModel
import com.welrelix.livesportsbettingtips.ui.theme.cardColor
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

/**
 * One user chat in the admin's list: name, last message and its time. The row opens the chat;
 * the icon deletes it.
 */
@Composable
fun ConversationItem(conversation: ConversationModel, onClick: () -> Unit, onDelete: () -> Unit) {
    // clickable comes before padding, so the whole card, padding included, reacts to taps.
    Card(Modifier.clickable { onClick() }.padding(horizontal = 16.dp, vertical = 3.dp)) {
        // Padding sits on the start, top and bottom only; the icon button's own touch area fills
        // the end.
        Row(
            modifier = Modifier
                .background(color = cardColor, shape = RoundedCornerShape(8.dp))
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the icon button does not take, which keeps
            // the icon at the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = conversation.name,
                    color = textDeep,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
                // Limited to one line, so a long last message does not make the row taller.
                Text(
                    text = conversation.message,
                    color = textDeep.copy(alpha = 0.8f),
                    fontSize = 14.sp,
                    maxLines = 1
                )
                Text(text = getTime(conversation.time), color = textDeep, fontSize = 12.sp)
            }
            // The icon button handles its own taps, so pressing it runs onDelete and not the row's
            // onClick.
            IconButton(onClick = onDelete, content = ComposableSingletonsConversations.deleteIcon)
        }
    }
}
