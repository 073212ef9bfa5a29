/*
 * Shows a centered card holding an announcement loaded through AdminViewModel. The screen asks the
 * view model once for the announcement named by a string resource, then observes its LiveData and
 * redraws when a value arrives. Until then the title falls back to that resource text and the body
 * stays empty.
 */
package com.welrelix.livesportsbettingtips.ui.screens.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState

import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.screens.admin.AdminViewModel
import com.welrelix.livesportsbettingtips.ui.theme.secondary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.androidx.compose.koinViewModel

@Composable
fun Announcement(navigator: DestinationsNavigator) {
    val model = koinViewModel<AdminViewModel>()
    // The same localized text serves both as the key passed to getAnnouncement and as the fallback
    // title.
    val path = stringResource(R.string.announcement)
    // Keyed on Unit, the effect runs once when the screen enters composition, so recompositions
    // caused by new data do not start a second fetch.
    LaunchedEffect(Unit) {
        model.getAnnouncement(path)
    }
    // Null until the LiveData holds a value; each new value recomposes the screen with it.
    var data = model.announcement.observeAsState().value

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The card takes 90% of the width and 80% of the height; padding comes after
        // verticalScroll, so it applies to the scrolled content rather than to the card edge.
        Column(
            modifier = Modifier
                .background(secondary, MaterialTheme.shapes.medium)
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.8f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 8.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fallback title is shown when no announcement has loaded yet or when the loaded
            // one has no title.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = (data?.title ?: stringResource(R.string.announcement)),
                color = textDeep,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            // Stays empty until an announcement arrives; in the scrolling column the body takes the
            // height of its text, so a long one is scrolled rather than clipped.
            Text(
                modifier = Modifier
                    .fillMaxHeight(0.9f)
                    .fillMaxWidth(),
                text = data?.announcement ?: "",
                color = textDeep,
                fontSize = 22.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
