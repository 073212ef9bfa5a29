/*
 * Holds the fixed slot content of the details screen as object-level vals, so each lambda is
 * created once and the same instance is passed on every recomposition. Besides the white back
 * arrow, two rows render the no_tips_available string as list items. Their LazyItemScope receiver
 * lets them be handed straight to a lazy list's item content.
 */
package com.welrelix.livesportsbettingtips.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R

// Composable lambdas of the details screen.
object ComposableSingletonsDetails {
    // Back arrow icon.
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = stringResource(R.string.back),
            tint = Color.White
        )
    }

    /**
     * Full-width, centred, bold white 20.sp message. The 30.dp vertical padding gives an otherwise
     * empty list visible height, and fillMaxWidth is what lets TextAlign.Center centre the text
     * across the row.
     */
    internal val noTipsTodayRow: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.no_tips_available),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 30.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Same content and styling as noTipsTodayRow, as a separate lambda; editing one does not change
     * the other.
     */
    internal val noTipsOnDayRow: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.no_tips_available),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 30.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
