/*
 * Shows the tips of one category, named by `trigger`, in a "Today" list and a "History" list that
 * pages back one day at a time. Tips come from `HomeViewModel` as LiveData and are first cut down
 * to those dated up to the end of today. Two `remember`ed counters carry the screen state:
 * `currentDayPage` sets `previousDate`, which chooses `tipsPerDay`, and `selectedIndex` chooses
 * the list that is drawn. The two history categories open straight on the History list, with no
 * tab bar and no day pager. Pressing Next, or drawing the item that is last in the filtered tips,
 * asks the view model for more tips.
 */
package com.welrelix.livesportsbettingtips.ui.screens.home

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.components.LoadingButton
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import com.welrelix.livesportsbettingtips.ui.theme.primary
import com.welrelix.livesportsbettingtips.utils.isSameDay
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Date
import org.koin.androidx.compose.koinViewModel

@Destination
@Composable
fun DetailScreen(
    trigger: String,
    navigator: DestinationsNavigator,
) {
    val homeViewModel = koinViewModel<HomeViewModel>()
    // Keyed only on the view model instance, so the fetch runs once per instance; a new `trigger`
    // with the same view model does not fetch again.
    LaunchedEffect(homeViewModel) {
        homeViewModel.getTips(trigger)
    }

    // The order matters: index 0 is Today and index 1 is History, which is how `selectedIndex`
    // reads them.
    val tabItems = listOf(
        TabItem(title = "Today" ),
        TabItem(title = "History" )
    )
    // Counts days back from yesterday: 0 means yesterday, and 2 means three days ago.
    var currentDayPage by remember {
        mutableIntStateOf(0)
    }

    // Until the LiveData emits, this is an empty list. The filter keeps anything earlier than now,
    // plus every tip on today's date, even later today, and drops tips on later days.
    val tips = homeViewModel.tips.observeAsState(emptyList()).value.asSequence()
        .filter {
            it.date < System.currentTimeMillis() || DateUtils.isToday(it.date)
        }.toList()

    val previousCorrectScore = stringResource(R.string.previous_correct_score)
    val previousDrawsResults = stringResource(R.string.previous_draws_results)

    // Matched against localized strings, so `trigger` must carry the exact resource text for these
    // categories to count as history.
    val isHistory = trigger == previousCorrectScore || trigger == previousDrawsResults

    // History categories start on tab 1 and never show the tab bar, so they stay there.
    var selectedIndex by remember {
        mutableIntStateOf(if(isHistory) 1 else 0)
    }

    // With `currentDayPage` at 1, this is now minus 2 × `DAY_IN_MILLIS`, the same clock time two
    // days ago.
    val previousDate = System.currentTimeMillis() - (currentDayPage + 1) * DateUtils.DAY_IN_MILLIS

    // History shows every filtered tip, newest first. Other categories keep only the tips for
    // which `isSameDay` with `previousDate` holds, also newest first.
    val tipsPerDay = if(isHistory){
        tips.sortedByDescending {
            it.date
        }
    }
    else {
        tips.asSequence().filter {
            it.date.isSameDay(previousDate)
        }
            .sortedByDescending {
                it.date
            }.toList()
    }


    Box(
        Modifier
            .fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize(),
        ) {

            Row(modifier = Modifier.padding(vertical = 14.dp),verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = {
                    navigator.navigateUp()
                }, content = {
                    Icon(imageVector = Icons.Default.ArrowBack, tint = Color.White, contentDescription = null )
                })
                // Both history triggers get a display title from resources; any other trigger is
                // shown as it is.
                Text(
                    text = when (trigger) {
                        previousCorrectScore -> {
                            stringResource(R.string.correct_scores)
                        }
                        previousDrawsResults -> {
                            stringResource(R.string.fixed_draws)
                        }
                        else -> {
                            trigger
                        }
                    },
                    color = Color.White,
                    fontSize = 24.sp,
                    modifier = Modifier
                        .padding(start = 16.dp),
                    fontWeight = FontWeight.Bold
                )
            }

            // An exact literal match. The banner is drawn above the list and does not replace it.
            if(trigger == "Free 200 plus Odds"){
                Text(
                    text = stringResource(R.string.coming_soon),
                    color = Color.White,
                    fontSize = 30.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 30.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            // Tab 0: today's tips. For the two history triggers this list stays empty.
            if(selectedIndex == 0){
                LazyColumn() {
                    if (trigger != previousCorrectScore && trigger != previousDrawsResults) {
                        // Keeps only tips dated today; if there are none, it shows a single
                        // message row.
                        if (tips.any { DateUtils.isToday(it.date) })
                            items(tips.filter { DateUtils.isToday(it.date) }) { item ->
                                DetailItem(model = item, isHistory)
                            }
                        else item {
                            Text(
                                text = "Currently not available",
                                color = Color.White,
                                fontSize = 30.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 30.dp),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }

                    }
                }
            }
            else{


                LazyColumn() {

                    // The empty message also shows when the list has not loaded yet, because
                    // `tips` starts as an empty list.
                    if(tipsPerDay.isEmpty()){
                        item {
                            Text(
                                text = "No Tips available on this day",
                                color = Color.White,
                                fontSize = 30.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 30.dp),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )

                        }
                    }
                    else{
                        items(tipsPerDay){
                            // The index is looked up in the full filtered `tips`, not in
                            // `tipsPerDay`. More tips are requested while the matching row is
                            // composed, so this can run again on each recomposition of that row.
                            if(tips.indexOf(it) == tips.size-1){
                                homeViewModel.loadMoreTips(trigger)
                            }
                           DetailItem(model = it, isHistory)
                        }
                    }

                    // The day pager and the bottom spacer appear only for categories that are not
                    // history.
                    if(!isHistory){

                        item {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                LoadingButton(
                                    Modifier.align(Alignment.CenterVertically),
                                    text = stringResource(R.string.back),
                                    false,
                                    false, Color.Black, Color.White) {
                                    // Back moves one day nearer to the present and stops at 0,
                                    // which is yesterday.
                                    if(currentDayPage > 0) currentDayPage--
                                }
                                // The label uses the deprecated `Date` getters. `month` is
                                // zero-based, hence +1, and `year` counts from 1900, hence +1900.
                                // It reads the first tip, the newest on the shown day.
                                Text(text = if(tipsPerDay.isNotEmpty()) "${Date(tipsPerDay[0].date).date}/${Date(tipsPerDay[0].date).month+1}/${Date(tipsPerDay[0].date).year+1900}" else "No Tips",
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp),
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                                LoadingButton(
                                    Modifier
                                        .align(Alignment.CenterVertically),
                                    text = stringResource(R.string.next),
                                    false,
                                    false, Color.Black, Color.White) {
                                    // Requests more tips before stepping one day further into the
                                    // past, so older data can arrive for the new page.
                                    homeViewModel.loadMoreTips(trigger)
                                    currentDayPage++
                                }
                            }
                            // Leaves space so the pager row is not covered by the 60 dp tab bar
                            // drawn over the bottom of the `Box`.
                            Spacer(modifier = Modifier.height(80.dp))
                        }
                    }

                }
            }


        }

        // Drawn after the `Column` inside the same `Box`, so the tab bar overlays the bottom of
        // the lists.
        if(!isHistory)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                tabItems.forEachIndexed { index, item ->
                    Box(
                        modifier = Modifier
                            .weight(.5f)
                            .height(60.dp)
                            .clickable {
                                // Switching tabs leaves `currentDayPage` unchanged, so History
                                // comes back on the day that was last viewed.
                                selectedIndex = index
                            }
                            .background(if (selectedIndex == index) primary else Color.Transparent),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = item.title,
                            color = Color.White,
                            fontSize = 20.sp,
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
    }
}
