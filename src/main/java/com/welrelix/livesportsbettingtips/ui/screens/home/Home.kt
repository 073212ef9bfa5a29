/*
 * Builds the start screen from HomeViewModel: the view model's fixed item lists fill three
 * two-column grids, and the contact values arrive as LiveData observed into Compose state.
 * ItemsGrid resolves each item's title string while composing and hands it to the click lambda.
 * That is how a category's title becomes the trigger of the detail and PIN routes. Clicks either
 * navigate or start an external activity, and contact clicks dispatch on the item id.
 */
package com.welrelix.livesportsbettingtips.ui.screens.home

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel
import com.welrelix.livesportsbettingtips.ui.screens.destinations.ChatDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.DetailScreenDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.MyWebViewDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.VipPinDestination
import com.welrelix.livesportsbettingtips.utils.sendMail
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

/**
 * Start screen: live score, then the Free, VIP and Contact grids. A category's trigger is the text
 * of its title; contacts use the values stored by the admin.
 */
@Destination
@Composable
fun Home(navigator: DestinationsNavigator) {
    val homeViewModel: HomeViewModel = koinViewModel()
    val context = LocalContext.current
    val whatsApp by homeViewModel.whatsApp.observeAsState("")
    val telegram by homeViewModel.telegram.observeAsState("")
    val email by homeViewModel.email.observeAsState("")
    // Read here: stringResource can't be called in the click lambdas.
    val appName = stringResource(R.string.app_name)
    val liveScoreUrl = stringResource(R.string.live_score_url)

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Box(modifier = Modifier.padding(8.dp)) {
            // Built inline rather than taken from the view model. Its click passes the
            // live_score_url string to MyWebViewDestination.
            HomeItem(HomeItemModel(12, R.drawable.live_tv, R.string.live_score)) {
                navigator.navigate(MyWebViewDestination(liveScoreUrl))
            }
        }
        SectionTitle(R.string.free)
        // Only the title text is passed on, so two items with the same title would open the same
        // tips.
        ItemsGrid(homeViewModel.freeItems) { _, trigger ->
            navigator.navigate(DetailScreenDestination(trigger))
        }
        SectionTitle(R.string.vip)
        // Passes the same kind of trigger as a free item, but routes it through VipPin, which
        // navigates to DetailScreenDestination only after the PIN check succeeds.
        ItemsGrid(homeViewModel.vipItems) { _, trigger -> navigator.navigate(VipPinDestination(trigger)) }
        Spacer(modifier = Modifier.height(16.dp))
        SectionTitle(R.string.contact_us)
        // Dispatch is by id alone, so an id other than 5 to 8 does nothing when tapped.
        ItemsGrid(homeViewModel.contactItems) { item, _ ->
            when (item.id) {
                5 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$whatsApp")))
                6 -> sendMail(context, email, appName)
                7 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(telegram)))
                8 -> navigator.navigate(ChatDestination())
            }
        }
    }
}

@Composable
private fun SectionTitle(title: Int) {
    Text(
        text = stringResource(title),
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth(),
        color = Color.White,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

// Two columns capped at 230.dp, as a lazy grid inside a verticalScroll Column needs a bounded
// height. onClick gets the item and its title text, read during composition.
@Composable
private fun ItemsGrid(items: List<HomeItemModel>, onClick: (HomeItemModel, String) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .heightIn(max = 230.dp)
            .padding(horizontal = 8.dp)
    ) {
        // stringResource runs inside each item's composition, so the title passed to onClick
        // follows the current locale.
        items(items) { item ->
            val title = stringResource(item.title)
            HomeItem(item) { onClick(item, title) }
        }
    }
}
