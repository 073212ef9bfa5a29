/*
 * Draws the inside of the admin save button. It shows either a centered white "save" label or a
 * white progress spinner, chosen by the processing flag it shares with SaveTipAction, which raises
 * the flag when a save starts and lowers it when the save fails.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R

// Button content: the save label, or a spinner while saving is in progress.
internal class SaveButtonLabel(
    private val processing: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        buttonScope: RowScope
    ) {
        // While processing is false the label is shown. Once SaveTipAction sets it true, the
        // spinner takes the label's place until the flag is cleared.
        if (!processing.processingValue()) {
            val label = stringResource(R.string.save)
            val color = Color.White
            var modifier = Modifier.fillMaxWidth()
            Text(
                text = label,
                modifier = modifier,
                color = color,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        } else {
            CircularProgressIndicator(
                color = Color.White
            )
        }
    }
}
