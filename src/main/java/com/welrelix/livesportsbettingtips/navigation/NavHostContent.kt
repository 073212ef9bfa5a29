/*
 * Draws a blurred full-screen background, hosts the app's navigation graph, and shows a
 * language-picker dialog while a shared boolean state is true. NavHostContent implements the
 * composable function type taking PaddingValues, so an instance can be passed wherever such a
 * content lambda is expected. The caller owns openDialog. Reading its value during composition
 * makes this content recompose whenever anyone changes it. The dialog's dismiss handler and each
 * option's click handler receive that same state object, so they act on the flag the caller reads.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController

import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.screens.NavGraphs
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine

/**
 * navController is handed straight to the nav host. openDialog is both read here to decide whether
 * the dialog exists and passed into every dialog callback.
 */
internal class NavHostContent(
    private val navController: NavHostController,
    private val openDialog: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Only the nav host gets paddingValues, so this background image ignores the insets the
        // caller supplies. Crop scaling keeps the image's aspect ratio while covering the whole
        // area, and the 11.dp blur softens it.
        Image(
            painter = painterResource(R.drawable.bg),
            contentDescription = "background",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .blur(11.dp)
                .fillMaxSize()
        )

        // The engine is remembered, so recomposition keeps the same animated engine instead of
        // building a new one. Navigation starts from NavGraphs.root, and the padding keeps screens
        // inside the area the caller reserves.
        DestinationsNavHost(
            engine = rememberAnimatedNavHostEngine(),
            navController = navController,
            navGraph = NavGraphs.root,
            modifier = Modifier.padding(paddingValues),
        )

        // When the value is false, the Dialog leaves composition and its window closes. Setting it
        // to true from anywhere brings the dialog back on the next recomposition.
        if (openDialog.value) {
            // With default dialog properties, a back press or a tap outside the window calls
            // onDismissRequest, which receives the shared state.
            Dialog(
                onDismissRequest = NavHostDismissDialog(openDialog),
            ) {
                // The card has 10.dp rounded corners. No padding is set, so the content sits
                // against the card's edges.
                Card(
                    shape = RoundedCornerShape(10.dp),
                ) {
                    // Centering horizontally places the title in the middle, while the full-width
                    // buttons span the card.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The heading uses the theme's headlineLarge style so it stands apart from
                        // the option rows below.
                        Text("Choose language", style = MaterialTheme.typography.headlineLarge)
                        // Every option button uses a transparent container and a zero-width
                        // transparent border. The entries therefore look like plain text rows that
                        // fill the card's width. Each click sets the app locales, then clears
                        // openDialog, which dismisses the dialog.
                        OutlinedButton(
                            onClick = NavHostEnglishLocale(openDialog),
                            modifier = Modifier
                                .fillMaxWidth(),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent,
                            ),
                            border = BorderStroke(0.dp, Color.Transparent),
                            content = englishLabel
                        )
                        // This option is styled the same as the one above it and differs only in
                        // its click handler and label.
                        OutlinedButton(
                            onClick = NavHostSpanishLocale(openDialog),
                            modifier = Modifier
                                .fillMaxWidth(),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent,
                            ),
                            border = BorderStroke(0.dp, Color.Transparent),
                            content = spanishLabel
                        )
                        // The styling is again identical, and only the handler and label change.
                        OutlinedButton(
                            onClick = NavHostFrenchLocale(openDialog),
                            modifier = Modifier
                                .fillMaxWidth(),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent,
                            ),
                            border = BorderStroke(0.dp, Color.Transparent),
                            content = frenchLabel
                        )
                        // Same styling, with this entry's own handler and label.
                        OutlinedButton(
                            onClick = NavHostPortugueseLocale(openDialog),
                            modifier = Modifier
                                .fillMaxWidth(),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent,
                            ),
                            border = BorderStroke(0.dp, Color.Transparent),
                            content = portugueseLabel
                        )
                        // The last entry follows the same pattern, passing NavHostDefaultLocale as
                        // its handler and systemDefaultLabel as its content.
                        OutlinedButton(
                            onClick = NavHostDefaultLocale(openDialog),
                            modifier = Modifier
                                .fillMaxWidth(),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent,
                            ),
                            border = BorderStroke(0.dp, Color.Transparent),
                            content = systemDefaultLabel
                        )
                    }
                }
            }
        }
    }
}
