/*
 * Shows the admin sign-in screen as a centered card with a PIN field and an access button. The
 * entered PIN lives only in this composable. The button hands it to AdminViewModel.login, and this
 * screen handles only the false result, by showing the incorrect-PIN string.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.secondary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep
import com.welrelix.livesportsbettingtips.utils.showMessage

/**
 * Admin PIN form. The view model compares the PIN with the stored admin PIN and sets its token on
 * a match, which hides this form; a wrong PIN only shows a message.
 */
@Composable
fun Login(viewModel: AdminViewModel) {
    // Captured for the failure message, which is shown from the login callback outside
    // composition.
    val context = LocalContext.current
    // remember keeps the PIN only across recompositions; it starts empty each time Login enters
    // composition.
    var pin by remember { mutableStateOf("") }
    // The full-size box centers the card both ways.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The card spans 90% of the width, and the 50 dp vertical padding sets the space above and
        // below the field and button.
        Column(
            modifier = Modifier
                .background(color = secondary, shape = MaterialTheme.shapes.medium)
                .fillMaxWidth(.9f)
                .padding(horizontal = 16.dp, vertical = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every keystroke replaces pin, so the field shows what will be sent. Transparent
            // indicator colors in every state remove the underline, leaving a rounded white box.
            TextField(
                value = pin,
                onValueChange = { pin = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                placeholder = ComposableSingletonsLogin.pinPlaceholder,
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textDeep,
                    containerColor = Color.White,
                    cursorColor = textDeep,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            // An empty PIN also reaches login; the repository refuses it, so it gets the same
            // incorrect-PIN message.
            Button(
                onClick = {
                    viewModel.login(pin) { ok ->
                        if (!ok) context.showMessage(context.getString(R.string.pin_is_incorrect))
                    }
                },
                modifier = Modifier.padding(horizontal = 26.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = textDeep,
                    contentColor = Color.White
                )
            ) {
                // fillMaxWidth with centered text keeps the label centered across the button's
                // inner width.
                Text(
                    text = stringResource(R.string.access),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
