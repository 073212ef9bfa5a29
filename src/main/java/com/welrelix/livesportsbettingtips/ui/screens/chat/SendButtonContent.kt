/*
 * Chooses what the send button shows: a spinner while a message is being sent, the send icon when
 * nothing is in progress, and nothing while only an upload runs.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.primary

@Composable
internal fun SendButtonContent(
    processing: MutableState<Boolean>,
    uploadLoading: MutableState<Boolean>
) {
    // Processing is checked first, so the spinner wins even when an upload is also running.
    if (processing.value) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = primary)
    } else if (!uploadLoading.value) {
        Icon(painter = painterResource(R.drawable.send), contentDescription = "Send", tint = primary)
    }
}
