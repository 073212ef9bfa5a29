package com.welrelix.livesportsbettingtips.navigation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.platform.LocalUriHandler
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
import com.welrelix.livesportsbettingtips.ui.screens.destinations.*
import com.welrelix.livesportsbettingtips.ui.screens.getStartAppDestination
import com.welrelix.livesportsbettingtips.ui.screens.home.HomeViewModel
import com.welrelix.livesportsbettingtips.ui.theme.Background
import com.welrelix.livesportsbettingtips.ui.theme.Primary
import com.welrelix.livesportsbettingtips.utils.getAppVersion
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalAnimationApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NavHost() {
    val engine = rememberAnimatedNavController()
    val viewModel: HomeViewModel = koinViewModel()
    // While the controller has no current destination yet, the start destination of the root graph
    // is used so the top bar always has a title and a branch to pick.
    val destination = engine.appCurrentDestinationAsState().value
        ?: NavGraphs.root.getStartAppDestination()
    val scaffoldState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val isContactsOpened = remember { mutableStateOf(false) }
    val whatsappNumber by viewModel.whatsApp.observeAsState("")
    val telegramNumber by viewModel.telegram.observeAsState("")
    val email by viewModel.email.observeAsState("")
    var openDialog = remember { mutableStateOf(false) }
    val isFirstTime by viewModel.isFirstTime.observeAsState(false)
    val clickCount = remember { mutableIntStateOf(0) }
    val lastClickTime = remember { mutableLongStateOf(0) }
    // Resets the version tap counter once no tap happened for three seconds
    LaunchedEffect(Unit) {
        delay(3000)
        while (true) {
            // The reset only fires when the last tap is at least 3000 ms old, so a burst of taps
            // in progress keeps its count; the 3000 ms poll means a stale count can survive up to
            // about six seconds after the last tap.
            if (System.currentTimeMillis() - lastClickTime.longValue >= 3000) {
                clickCount.intValue = 0
            }
            delay(3000)
        }
    }

    // Keyed on isFirstTime so the language dialog opens once when the stored flag turns true;
    // setFirstTime is called straight after, and the dialog stays open through openDialog even
    // when the flag changes back.
    LaunchedEffect(isFirstTime) {
        if (isFirstTime) {
            openDialog.value = true
            viewModel.setFirstTime()
        }
    }
    ModalNavigationDrawer(
        drawerContent = {
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable {
                        scope.launch {
                            scaffoldState.close()
                        }
                    },
            ) {
                // The coloured panel covers 60% of the width; the rest of the Box is the
                // transparent tap-to-close area.
                Column(
                    Modifier.background(Primary).fillMaxWidth(.600f),
                ) {
                    Spacer(Modifier.padding(16.dp))
                    Text(
                        stringResource(R.string.about_us), modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                engine.navigate(AboutAppScreenDestination)
                                scope.launch {
                                    scaffoldState.close()
                                }

                            },
                        fontSize = 18.sp,
                        color = Background,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        stringResource(R.string.set_langauge),
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                scope.launch {
                                    scaffoldState.close()
                                }
                                openDialog.value = true

                            },
                        fontSize = 18.sp,
                        color = Background,
                        fontWeight = FontWeight.Bold
                    )
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .clickable {
                                // Toggles the expandable contact section; the arrow turns 90
                                // degrees to match.
                                isContactsOpened.value = !isContactsOpened.value
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            stringResource(R.string.contact_us),
                            fontSize = 18.sp,
                            color = Background,
                            fontWeight = FontWeight.Bold
                        )
                        Icon(
                            painterResource(R.drawable.arrow_right),
                            contentDescription = "expand",
                            Modifier.rotate(
                                if (isContactsOpened.value) 90f else 0f
                            ),
                            tint = Background
                        )

                    }
                    AnimatedVisibility(isContactsOpened.value) {
                        Column(Modifier.fillMaxWidth()) {
                            Row(
                                Modifier
                                    .padding(16.dp)
                                    .clickable {
                                        val sendIntent: Intent = Uri.parse(
                                            "https://wa.me/0000000000"
                                        ).let { number ->
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                number
                                            )
                                        }
                                        // resolveActivity returns null when no app can handle the
                                        // link, so startActivity is skipped instead of throwing
                                        // ActivityNotFoundException and a help dialog is shown.
                                        if (sendIntent.resolveActivity(context.packageManager) != null) {
                                            context.startActivity(sendIntent)
                                        } else {
                                            scope.launch {
                                                // Navigation and the drawer close run in the same
                                                // coroutine, so the help dialog is pushed before the
                                                // close animation begins.
                                                engine.navigate(
                                                    HelpDialogDestination(
                                                        title = context.resources.getString(R.string.problem),
                                                        message = "Please install a browser to continue"
                                                    )
                                                )
                                                scaffoldState.close()
                                            }
                                        }
                                    }, verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(painterResource(R.drawable.whatsapp), null)
                                Spacer(Modifier.size(10.dp))
                                Text(
                                    stringResource(R.string.whatsapp),
                                    fontSize = 18.sp,
                                    color = Background,
                                    fontWeight = FontWeight.Bold
                                )

                            }

                            Row(
                                Modifier
                                    .padding(16.dp)
                                    .clickable {
                                        val resolver = context.packageManager
                                        val sendIntent = Uri
                                            .parse("https://telegram.me/example_channel")
                                            .let { number -> Intent(Intent.ACTION_VIEW, number) }
                                        // getPackageInfo throws NameNotFoundException when the
                                        // Telegram app is missing, which drops into the fallback
                                        // that opens the same link in any handler such as a
                                        // browser. If that also throws, the exception message is
                                        // shown in the help dialog.
                                        try {
                                            resolver.getPackageInfo("org.telegram.messenger", 0)
                                            // setPackage pins the intent to the Telegram app, so
                                            // the link opens there and not in a chooser or
                                            // browser.
                                            sendIntent.setPackage("org.telegram.messenger")
                                            context.startActivity(sendIntent)
                                        } catch (_: Exception) {
                                            try {
                                                context.startActivity(sendIntent)
                                            } catch (e: Exception) {
                                                scope.launch {
                                                    engine.navigate(
                                                        HelpDialogDestination(
                                                            title = context.resources.getString(R.string.problem),
                                                            message = e.message.toString()
                                                        )
                                                    )
                                                    scaffoldState.close()
                                                }
                                            }
                                        }

                                    }, verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(painterResource(R.drawable.telegram), null)
                                Spacer(Modifier.size(10.dp))
                                Text(
                                    stringResource(R.string.telegram),
                                    fontSize = 18.sp,
                                    color = Background,
                                    fontWeight = FontWeight.Bold
                                )

                            }

                            Row(
                                Modifier
                                    .padding(16.dp)
                                    .clickable {
                                        val sendIntent = Intent(Intent.ACTION_SEND)
                                        // EXTRA_EMAIL expects a String array, so the single
                                        // address is wrapped. It is an empty string until the view
                                        // model's LiveData emits.
                                        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                                        // This passes the resource id, an Int, as the extra, not
                                        // the resolved string text.
                                        sendIntent.putExtra(
                                            Intent.EXTRA_SUBJECT,
                                            R.string.help_and_support
                                        )
                                        // With ACTION_SEND a MIME type is needed for
                                        // resolveActivity to match any handler; text/plain targets
                                        // mail and messaging apps.
                                        sendIntent.type = "text/plain"
                                        if (sendIntent.resolveActivity(context.packageManager) != null) {
                                            context.startActivity(sendIntent)
                                        } else {
                                            scope.launch {
                                                engine.navigate(
                                                    HelpDialogDestination(
                                                        title = context.resources.getString(R.string.problem),
                                                        message = "Please install a Email Client to continue"
                                                    )
                                                )
                                                scaffoldState.close()
                                            }
                                        }
                                    }, verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(painterResource(R.drawable.ic_email_icon), null)
                                Spacer(Modifier.size(10.dp))
                                Text(
                                    stringResource(R.string.email_us),
                                    fontSize = 18.sp,
                                    color = Background,
                                    fontWeight = FontWeight.Bold
                                )

                            }
                        }
                    }
                    Text(
                        stringResource(R.string.privacy_policy),
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                // Navigation starts at once while closing the drawer runs as a
                                // suspended animation in the coroutine scope; the two happen
                                // together.
                                engine.navigate(PoliceDestination)
                                scope.launch {
                                    scaffoldState.close()
                                }
                            },
                        fontSize = 18.sp,
                        color = Background,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        stringResource(R.string.terms_and_conditions),
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                engine.navigate(TermsDestination)
                                scope.launch {
                                    scaffoldState.close()
                                }
                            },
                        fontSize = 18.sp,
                        color = Background,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.padding(20.dp))
                    // Five quick taps on the version open the notification history
                    Text(
                        "V ".plus(getAppVersion(context)?.versionName.toString()),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // A tap counts toward the sequence only if it lands within 3000 ms
                                // of the previous one; otherwise the counter restarts at zero and
                                // this tap just sets the new time, so the first tap of a burst is
                                // never counted.
                                if (System.currentTimeMillis() - lastClickTime.longValue < 3000) {
                                    clickCount.intValue = clickCount.intValue + 1
                                    // The time is refreshed on every counted tap, so the 3000 ms
                                    // window is measured between consecutive taps, not from the
                                    // first tap of the burst.
                                    lastClickTime.longValue = System.currentTimeMillis()
                                    // Because the first tap of a burst leaves the count at 0,
                                    // reaching 5 takes six taps in a row, each under 3000 ms
                                    // apart. The check is for exact equality, so further taps push
                                    // the count past 5 and do not navigate again until the counter
                                    // resets.
                                    if (clickCount.intValue == 5) {
                                        scope.launch {
                                            engine.navigate(NotificationHistoryDestination)
                                        }
                                        scope.launch {
                                            scaffoldState.close()
                                        }
                                    }
                                } else {
                                    clickCount.intValue = 0
                                    lastClickTime.longValue = System.currentTimeMillis()
                                }
                            },
                        fontSize = 18.sp,
                        color = Background,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.padding(20.dp))

                }
                IconButton(onClick = {
                    scope.launch {
                        scaffoldState.close()
                    }
                }) {
                    Icon(
                        painterResource(id = R.drawable.close_icon),
                        contentDescription = "Drawable",
                        tint = Background
                    )
                }
            }
        },
        drawerState = scaffoldState,
        gesturesEnabled = false,
        content = {

            Scaffold(topBar = {
                when (destination) {

                    is AboutAppDestination, is MatchDetailsDestination, is CannotGetVideoAdsDestination, is ShowImageDestination,
                    is PoliceDestination, is TermsDestination, is NotificationHistoryDestination, is NewsDetailsDestination, is WebViewDestination -> {
                        ModernToolbar(title = destination.labelResId.stringResource,
                            navigationItem = R.drawable.arrow_back,
                            onNavigationItemClicked = {

                                scope.launch {
                                    // The drawer is closed before popping, in case it was left
                                    // open during the navigation.
                                    scaffoldState.close()
                                }
                                engine.popBackStack()
                            },
                            actions = emptyList()
                        )
                    }

                    else -> {
                        ToolBar(
                            title = destination.labelResId.stringResource,
                            navigationItem = R.drawable.hamburger_icon,
                            onNavigationItemClicked = {

                                scope.launch {
                                    scaffoldState.open()
                                }
                            },
                            actions = emptyList()
                        )
                    }
                }
            }, content = {
                DestinationsNavHost(
                    navController = engine,
                    navGraph = NavGraphs.root,
                    startRoute = NavGraphs.root.getStartAppDestination(),
                    modifier = Modifier.padding(),
                    dependenciesContainerBuilder = {
                        dependency(engine)
                    }
                )
                if (openDialog.value) {
                    LanguageDialog(onDismiss = { openDialog.value = false })
                }


            })
        })
}
