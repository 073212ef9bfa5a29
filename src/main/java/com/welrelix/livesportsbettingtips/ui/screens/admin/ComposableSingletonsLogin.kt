/*
 * Holds the placeholder text of the login screen's PIN input as one shared composable lambda,
 * created once with the object.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

/**
 * Shared composable lambdas used by the login screen.
 */
internal object ComposableSingletonsLogin {
    /**
     * fillMaxWidth with TextAlign.Center centres the prompt across the field, and 18.sp with
     * textDeep at 0.6 alpha keeps it muted.
     */
    val pinPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_your_pin),
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )
    }

}
