/*
 * Admin screen that shows Login while the view model's token is empty, and scrollable two-column
 * grids of free items, VIP items and contact entries once a token is present. Picking a contact
 * writes its name into a shared click state. That hides the grids and opens an edit dialog
 * prefilled from the matching WhatsApp, Telegram or email LiveData. Saving passes that name and
 * the edited text to the view model's saveData. Its completion callback then clears the saving
 * flag and the name, which closes the dialog and brings the grids back.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.secondary
import com.welrelix.livesportsbettingtips.ui.theme.textDeep
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

@Destination
@Composable
fun Admin(navigator: DestinationsNavigator) {
    // The view model is resolved through Koin. The token, item lists, contact values and saving
    // all go through it.
    val adminViewModel : AdminViewModel = koinViewModel()

    // The initial value is "" until the LiveData emits, so on first composition the grids stay
    // hidden and Login is shown until a non-empty token arrives.
    val token by adminViewModel.token.observeAsState("")

    // These lists are passed straight into the grid builders and are not changed by this screen.
    val freeItems = adminViewModel.freeItems
    val vipItems = adminViewModel.vipItems
    val contactListItems = adminViewModel.contactItems

    val context = LocalContext.current

    // Name of the contact being edited, as set by ContactClick through clickState. "" means no
    // dialog is open. Every other value opens the dialog.
    val clickState = remember { mutableStateOf("") }
    // This is a delegated view of clickState for reading and writing here. The MutableState object
    // itself is what ContactItemsGrid receives, so both sides change the same value.
    var click by clickState
    // Holds the text of the edit field. Only the effect below resets it, when click changes, so
    // typing is not undone by recomposition or by later LiveData updates.
    var changeValue by remember { mutableStateOf(TextFieldValue("")) }

    // True from the save tap until saveData calls back. It only swaps the button label for a
    // spinner.
    var isSaving by remember { mutableStateOf(false) }

    // These values are nullable because observeAsState gets no initial value here. A null becomes
    // an empty field in the prefill below.
    val whatsApp by adminViewModel.whatsApp.observeAsState()
    val telegram by adminViewModel.telegram.observeAsState()
    val email by adminViewModel.email.observeAsState()

    // Prefill the edit field with the current value of the selected contact
    LaunchedEffect(key1 = click) {
        // The contact values are read only at the moment click changes, so a LiveData update while
        // the dialog is open does not refill the field. The else branch covers "Telegram" and also
        // the reset to "", which loads the Telegram value while the dialog is hidden. Example:
        // click becomes "WhatsApp" while whatsApp is null, so the field is set to empty text.
        changeValue = when (click) {
            "WhatsApp" -> TextFieldValue(whatsApp ?: "")
            "Email" -> TextFieldValue(email ?: "")
            else -> TextFieldValue(telegram ?: "")
        }
    }

    // Requires both a non-empty token and no contact being edited. Opening the dialog therefore
    // hides the grids, and closing it shows them again.
    AnimatedVisibility(visible = token.isNotEmpty() && click.isEmpty()) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {

            Text(
                text = stringResource(R.string.free),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // The column scrolls vertically, so each nested lazy grid needs a bounded height.
            // heightIn(max = 230.dp) supplies one; without it, Compose throws when measuring a
            // vertically scrollable layout under an infinite maximum height.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .heightIn(max = 230.dp)
                    .padding(horizontal = 8.dp)
            ) {
                // FreeItemsGrid returns a block that is invoked here with this grid's
                // LazyGridScope as receiver, so its cells are added to this grid.
                FreeItemsGrid(freeItems, navigator)(this)
            }

            Text(
                text = stringResource(R.string.vip),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .heightIn(max = 230.dp)
                    .padding(horizontal = 8.dp)
            ) {
                // Same pattern as the free grid, fed with vipItems.
                VipItemsGrid(vipItems, navigator)(this)
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.contact_us),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .heightIn(max = 230.dp)
                    .padding(horizontal = 8.dp)
            ) {
                // Unlike the other two grids, this one also receives clickState, through which
                // selecting a contact sets click and opens the edit dialog.
                ContactItemsGrid(contactListItems, navigator, clickState)(this)
            }
        }
    }

    // Visibility here depends only on click holding a name, not on the token.
    AnimatedVisibility(visible = click.isNotEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .background(shape = MaterialTheme.shapes.medium, color = secondary)
                    .fillMaxWidth(0.9f)
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 50.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // Setting click to "" closes the dialog without calling saveData, so the typed
                // text is dropped. The prefill effect then runs again for the empty name.
                IconButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = { click = "" }) {
                    ComposableSingletonsAdmin.cancelIcon()
                }

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = stringResource(R.string.click_field_to),
                    modifier = Modifier.fillMaxWidth(),
                    color = textDeep,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Heading showing the contact name exactly as stored in click.
                    Text(
                        text = click,
                        modifier = Modifier.fillMaxWidth(),
                        color = textDeep,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    // The label only matches "WhatsApp", "Telegram" and "Email"; any other name
                    // leaves the label empty. onValueChange keeps the whole TextFieldValue, so
                    // cursor and selection survive recomposition.
                    TextField(
                        value = changeValue,
                        onValueChange = { changeValue = it },
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 20.dp),
                        textStyle = TextStyle(fontSize = 18.sp, textAlign = TextAlign.Center),
                        label = {
                            when (click) {
                                "WhatsApp" -> Text(text = "WhatsApp Number")
                                "Telegram" -> Text(text = "Telegram Link")
                                "Email" -> Text(text = "Email Address")
                            }
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = textDeep,
                            containerColor = Color.White,
                            cursorColor = textDeep,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent,
                        )
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // click tells saveData which contact it saves.
                    Button(
                        onClick = {
                            isSaving = true

                            adminViewModel.saveData(click, changeValue, context) {
                                // Runs when saveData reports back. Clearing isSaving restores the
                                // Save label, and clearing click closes the dialog and shows the
                                // grids again.
                                isSaving = false
                                click = ""
                            }

                        },
                        modifier = Modifier.padding(horizontal = 26.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = textDeep,
                            contentColor = Color.White
                        )
                    ) {
                        // The spinner stays until the saveData callback sets isSaving back to
                        // false.
                        if (isSaving) {
                            CircularProgressIndicator(color = Color.White)
                        } else {
                            Text(text = stringResource(R.string.save))
                        }
                    }
                }
            }
        }
    }

    // Login is drawn for as long as the token is empty, and the first AnimatedVisibility keeps the
    // grids hidden in that state. A non-empty token removes Login and reveals the grids.
    if (token.isEmpty()) {
        Login(adminViewModel)
    }
}
