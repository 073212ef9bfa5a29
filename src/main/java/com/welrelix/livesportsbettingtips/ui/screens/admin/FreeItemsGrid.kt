/*
 * Adds one grid cell per free item to a lazy grid and shows each with HomeItem. A click navigates
 * to the admin detail screen and passes an English title string chosen from the item's string
 * resource id, not the resource text itself.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDetailScreenDestination
import com.welrelix.livesportsbettingtips.ui.screens.home.HomeItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Suppress("FunctionName")
internal class FreeItemsGrid(
    private val freeItems: List<HomeItemModel>,
    private val navigator: DestinationsNavigator,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        scope.items(freeItems.size) { i ->
            val item = freeItems[i]
            // Any title id not listed above maps to "Tennis tips".
            val title = when (item.title) {
                R.string.dialy_sure_tips -> "Daily Sure Tips"
                R.string.football_tips -> "Football tips"
                R.string.basketball_tips -> "Basketball tips"
                R.string.over_under -> "Over Under"
                R.string.free_200 -> "Free 200 plus Odds"
                else -> "Tennis tips"
            }
            // remember keyed on navigator and title keeps the same click lambda across
            // recompositions until either of them changes.
            HomeItem(item = item, onClick = remember(navigator, title) {
                {
                    navigator.navigate(
                        AdminDetailScreenDestination(title)
                    )
                }
            })
        }
    }
}
