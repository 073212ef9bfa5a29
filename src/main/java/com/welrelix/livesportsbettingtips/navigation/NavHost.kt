/*
 * Builds the app's root screen: a modal navigation drawer of menu entries wrapped around a
 * Scaffold whose top bar and body come from NavHostTopBarContent and NavHostContent. A single nav
 * controller, drawer state and coroutine scope are created here and passed to every click handler,
 * so the drawer entries and the top bar act on the same back stack and the same drawer. Shared UI
 * state lives in remembered holders that the handlers receive and change: the language dialog
 * flag, the contacts expansion flag and the version tap counters. The first-run flag from
 * HomeViewModel opens the language dialog once.
 */
package com.welrelix.livesportsbettingtips.navigation

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.screens.NavGraphs
import com.welrelix.livesportsbettingtips.ui.screens.appCurrentDestinationAsState
import com.welrelix.livesportsbettingtips.ui.screens.startAppDestination
import com.welrelix.livesportsbettingtips.ui.screens.home.HomeViewModel
import com.welrelix.livesportsbettingtips.ui.theme.background
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.utils.getAppVersion
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalAnimationApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NavHost() {
    // The remembered controller stays the same across recompositions, so the drawer, top bar and
    // content all see one back stack.
    val navController = rememberAnimatedNavController()
    // koinViewModel resolves HomeViewModel through Koin for the current ViewModelStoreOwner, so
    // the same instance outlives recomposition.
    val viewModel: HomeViewModel = koinViewModel()
    // appCurrentDestinationAsState gives null until the back stack has an entry; the fallback to
    // the root graph's start destination keeps the top bar's input non-null.
    val destination = navController.appCurrentDestinationAsState().value
        ?: NavGraphs.root.startAppDestination
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Holders like this are handed whole to click handlers rather than as values, so a handler can
    // write them and the drawer recomposes.
    val isContactsOpened = remember { mutableStateOf(false) }
    // observeAsState shows its initial value until the LiveData emits: an empty email here, and
    // false for isFirstTime, so the first-run effect stays idle until a real value arrives.
    val email by viewModel.email.observeAsState("")
    // Declared with var but never reassigned; ShowDialogClick and NavHostContent share this same
    // holder.
    var openDialog = remember { mutableStateOf(false) }
    val isFirstTime by viewModel.isFirstTime.observeAsState(false)
    // AdminGateAction and the reset loop below both read and write these two counters.
    val clickCount = remember { mutableIntStateOf(0) }
    val lastClickTime = remember { mutableLongStateOf(0) }
    // Resets the version tap counter once no tap happened for three seconds
    LaunchedEffect(Unit) {
        // The loop checks only every three seconds, so a count can survive almost six idle
        // seconds: with a last tap at 3.1 s, the check at 6 s sees 2.9 s and keeps it, and the
        // check at 9 s clears it.
        delay(3000)
        while (true) {
            // lastClickTime starts at 0, so before any tap the gap is huge and the count, already
            // 0, is simply set to 0 again.
            if (System.currentTimeMillis() - lastClickTime.longValue >= 3000) {
                clickCount.intValue = 0
            }
            delay(3000)
        }
    }

    // Keyed on isFirstTime, so the effect restarts whenever the observed value changes and acts
    // only on a true value, opening the dialog and reporting it through setFirstTime.
    LaunchedEffect(isFirstTime) {
        if (isFirstTime) {
            openDialog.value = true
            viewModel.setFirstTime()
        }
    }
    // With gestures disabled the drawer cannot be swiped open or shut; it moves only through
    // drawerState calls made by the click handlers.
    ModalNavigationDrawer(
        drawerContent = {
            // Material3 1.0.0 moves the closed drawer only its 360dp sheet width to the left, so on a
            // wider screen a strip of this full-size Box stays over the menu button: it takes taps
            // only while the drawer is open.
            Box(
                Modifier
                    .fillMaxSize()
                    .then(
                        if (drawerState.isOpen) Modifier.clickable(onClick = CloseDrawerAction(scope, drawerState))
                        else Modifier
                    ),
            ) {
                // The menu column fills 60% of the Box width; taps on the rest of the Box reach
                // its close-on-click modifier while the drawer is open.
                Column(
                    Modifier.background(primary).fillMaxWidth(.600f),
                ) {
                    // The top spacer and the padded entries below set the menu's vertical rhythm;
                    // each entry is clickable over its padded area, not just its text.
                    Spacer(Modifier.padding(16.dp))
                    Text(
                        stringResource(R.string.about_us), modifier = Modifier
                            .padding(16.dp)
                            .clickable(onClick = AboutClick(navController, scope, drawerState)),
                        fontSize = 18.sp,
                        color = background,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        stringResource(R.string.set_langauge),
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable(onClick = ShowDialogClick(scope, openDialog, drawerState)),
                        fontSize = 18.sp,
                        color = background,
                        fontWeight = FontWeight.Bold
                    )
                    // The whole padded row toggles the contacts section, and its arrow turns 90
                    // degrees while the section is expanded.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .clickable(onClick = ToggleContactsClick(isContactsOpened)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            stringResource(R.string.contact_us),
                            fontSize = 18.sp,
                            color = background,
                            fontWeight = FontWeight.Bold
                        )
                        Icon(
                            painterResource(R.drawable.arrow_right),
                            contentDescription = "expand",
                            Modifier.rotate(
                                if (isContactsOpened.value) 90f else 0f
                            ),
                            tint = background
                        )

                    }
                    // ContactsContent returns a function of AnimatedVisibilityScope, which is
                    // invoked here with the receiver this so the contacts entries animate in and
                    // out with the flag.
                    AnimatedVisibility(isContactsOpened.value) {
                        ContactsContent(scope, context, email, drawerState, navController)(this)
                    }
                    // Privacy and terms handlers get the controller, scope and drawer state, like
                    // AboutClick, so they can both navigate and act on the drawer.
                    Text(
                        stringResource(R.string.privacy_policy),
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable(onClick = PrivacyNavAction(navController, scope, drawerState)),
                        fontSize = 18.sp,
                        color = background,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        stringResource(R.string.terms_and_conditions),
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable(onClick = TermsNavAction(navController, scope, drawerState)),
                        fontSize = 18.sp,
                        color = background,
                        fontWeight = FontWeight.Bold
                    )
                    // A wider gap separates the version line from the menu entries above it.
                    Spacer(Modifier.padding(20.dp))
                    // Fifteen quick taps on the version open the admin screen
                    Text(
                        "V ".plus(getAppVersion(context)?.versionName.toString()),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = AdminGateAction(scope, navController, lastClickTime, clickCount, drawerState)
                            ),
                        fontSize = 18.sp,
                        color = background,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.padding(20.dp))

                }
                // Drawn after the Column in the same Box, the button sits at the Box's top-start
                // corner on top of the menu and gets taps there first.
                IconButton(onClick = CloseDrawerClick(scope, drawerState), content = closeDrawerIcon)
            }
        },
        drawerState = drawerState,
        gesturesEnabled = false,
        content = {

            Scaffold(topBar = {
                NavHostTopBarContent(destination, navController, scope, drawerState)
            }, content = { NavHostContent(navController, openDialog)(it) })
        })
}
