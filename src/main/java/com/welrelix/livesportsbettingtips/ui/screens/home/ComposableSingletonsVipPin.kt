/*
 * Keeps the fixed slot content of the VIP PIN screen as object-level vals, which VipPin passes as
 * the IconButton content, the TextField placeholder and the Button content. enterLabel takes a
 * RowScope receiver because Button lays out its content in a Row.
 */
package com.welrelix.livesportsbettingtips.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

// Shared composable lambdas used by the VIP PIN screen.
object ComposableSingletonsVipPin {
    // Back arrow icon.
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = stringResource(R.string.back),
            tint = Color.White
        )
    }

    /**
     * Shown while the field is empty. textDeep at 60% alpha dims it against the white container,
     * and fillMaxWidth lets TextAlign.Center centre it in the field.
     */
    internal val pinPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_your_vip_pin),
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }

    // Label of the enter button.
    internal val enterLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.enter),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}
