/*
 * Renders one home-screen entry as a tappable card with a tinted icon and a short label, both
 * looked up from resource ids in a HomeItemModel. The caller supplies the click action, and the
 * composable keeps no state of its own.
 */
package com.welrelix.livesportsbettingtips.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel
import com.welrelix.livesportsbettingtips.ui.theme.primary

@Composable
fun HomeItem(item: HomeItemModel, onClick:()->Unit) {
    // Because clickable comes before padding, the 4.dp outer margin is also part of the tap area.
    Card(modifier = Modifier.clickable { onClick() }.padding(4.dp)) {
        // The white rounded background is drawn before the inner padding, so it also fills the
        // padded area.
        Row(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The primary tint recolours the whole drawable, so its own colours are not shown.
            Icon(
                painter = painterResource(item.image),
                contentDescription = "",
                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                tint = primary
            )
            // The spacer leaves an 8.dp gap between the 24.dp icon and the label.
            Spacer(modifier = Modifier.width(8.dp))
            // The label is looked up again whenever the configuration changes, such as the locale.
            Text(
                text = stringResource(item.title),
                color = primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
