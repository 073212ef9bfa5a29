/*
 * A Compose screen where an admin writes a title and a body, then posts them as either an
 * announcement or a notification through AdminViewModel. The view model's announcement LiveData
 * fills both fields, and a LaunchedEffect refills them whenever that value changes. Tapping the
 * heading switches the mode. The Post button then calls setAnnouncement and waits for its success
 * or failure listener, or calls sendNotification and finishes right after the call returns. A
 * shared posting flag disables the button and shows a spinner while an announcement post is in
 * flight.
 */
package com.welrelix.livesportsbettingtips.ui.screens.notification

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.screens.admin.AdminViewModel
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.ui.theme.secondary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

/**
 * Registered as a navigation destination that is not the graph's start. The navigator is used only
 * to pop back after a post.
 */
@Destination
@RootNavGraph(
    start = false
)
@Composable
fun Notifications(navigator: DestinationsNavigator) {
    // The view model is obtained from Koin. Its announcement LiveData is observed as state, so
    // data is null until the first value is emitted, and each new value recomposes the screen.
    val viewModel: AdminViewModel = koinViewModel()
    val data = viewModel.announcement.observeAsState().value
    // remember keeps only the first-composition value. If data is still null then, both fields
    // start empty and are filled later by the effect below.
    var title by remember { mutableStateOf(data?.title ?: "") }
    var announcement by remember { mutableStateOf(data?.announcement ?: "") }
    val ctx = LocalContext.current
    // Held as the MutableState object itself rather than a delegate, so every read and write goes
    // through .value. It controls both the button's enabled state and its spinner.
    var isPosting = remember { mutableStateOf(false) }
    // Starts true, so the screen opens in announcement mode.
    var isAnnouncement by remember { mutableStateOf(true) }

    // Keyed on data, so every new emission restarts the effect and overwrites anything already
    // typed. For example, if the user has typed "Hi" as the title and a new value arrives with
    // title "Match day", the field shows "Match day". A null emission clears both fields.
    LaunchedEffect(data) {
        title = data?.title ?: ""
        announcement = data?.announcement ?: ""
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The column fills 90% of the width. It scrolls vertically so the tall body field can be
        // reached on small screens.
        Column(
            modifier = Modifier
                .background(secondary, MaterialTheme.shapes.medium)
                .fillMaxWidth(0.9f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading text follows the current mode. Switching modes keeps the typed title and
            // body.
            Text(
                if (isAnnouncement) stringResource(R.string.post_an_announcement) else stringResource(
                    R.string.post_a_notification
                ),
                // Tapping the heading switches between announcement and notification mode
                modifier = Modifier
                    .clickable { isAnnouncement = !isAnnouncement }
                    .fillMaxWidth(),
                color = textDeep,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.please_enter_the_details),
                modifier = Modifier.fillMaxWidth(),
                color = primary,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(10.dp))
            // Title field. singleLine is false, so long titles wrap instead of scrolling sideways.
            // The transparent indicator colours leave only the rounded white box visible in every
            // state.
            TextField(
                value = title,
                onValueChange = { title = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                singleLine = false,
                textStyle = TextStyle(
                    color = textDeep, fontSize = 28.sp, textAlign = TextAlign.Center
                ),
                placeholder = {
                    Text(
                        stringResource(R.string.title),
                        color = textDeep,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 26.sp,
                        textAlign = TextAlign.Center
                    )
                },
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textDeep,
                    containerColor = Color.White,
                    cursorColor = primary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                )
            )
            Spacer(Modifier.height(10.dp))
            // The body field is bounded between 150 and 250 dp. Taller text scrolls inside the
            // field, while the outer column scroll lets the field be reached on short screens.
            TextField(
                value = announcement,
                onValueChange = { announcement = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 150.dp, max = 250.dp)
                    .padding(horizontal = 16.dp),
                singleLine = false,
                textStyle = TextStyle(
                    color = textDeep, fontSize = 18.sp, textAlign = TextAlign.Center
                ),
                placeholder = {
                    Text(
                        stringResource(R.string.announcement),
                        color = textDeep,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                },
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textDeep,
                    containerColor = Color.White,
                    cursorColor = primary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                )
            )
            Spacer(Modifier.height(20.dp))
            // Resolved here because stringResource is composable and cannot be called inside the
            // onClick lambda. The same string used as the body placeholder is passed to
            // setAnnouncement as its path argument.
            val path = stringResource(R.string.announcement)
            // Setting isPosting first disables the button on the next recomposition, so a second
            // tap cannot start another post while the first is pending.
            Button(
                onClick = {
                    isPosting.value = true
                    if (isAnnouncement) {
                        // setAnnouncement returns an object with success and failure listeners. On
                        // success the screen shows a toast, clears the flag and leaves. On failure
                        // it shows the localized error message, clears the flag and stays, keeping
                        // the typed text so the user can retry.
                        viewModel.setAnnouncement(
                            title, announcement, path
                        ).addOnSuccessListener {
                            Toast.makeText(ctx, "Posted", Toast.LENGTH_SHORT).show()
                            isPosting.value = false
                            navigator.popBackStack()
                        }.addOnFailureListener { e ->
                            Toast.makeText(
                                ctx, "Failed: ${e.localizedMessage}", Toast.LENGTH_SHORT
                            ).show()
                            isPosting.value = false
                        }
                    } else {
                        // No result is awaited for notifications. The toast, the flag reset and
                        // the pop back all run as soon as sendNotification returns, whatever the
                        // outcome.
                        viewModel.sendNotification(
                            title, announcement
                        )
                        Toast.makeText(ctx, "Posted", Toast.LENGTH_SHORT).show()
                        isPosting.value = false
                        navigator.popBackStack()
                    }
                },
                modifier = Modifier.padding(horizontal = 26.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = textDeep, contentColor = Color.White
                ),
                enabled = !isPosting.value,
            ) {
                // While posting, the label is replaced by a white spinner inside the disabled
                // button. When isPosting turns false, the label comes back.
                if (!isPosting.value) Text(
                    stringResource(R.string.post),
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                else CircularProgressIndicator(color = Color.White)
            }
        }
    }
}
