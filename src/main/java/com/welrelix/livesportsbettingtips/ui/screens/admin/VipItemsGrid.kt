/*
 * Adds grid cells only for VIP items whose title is one of the two previous-results resources.
 * Each cell is shown with HomeItem and opens the admin detail screen with a fixed English title.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDetailScreenDestination
import com.welrelix.livesportsbettingtips.ui.screens.home.HomeItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/* ---- Previous Draws/Correct Score ---- */
@Suppress("FunctionName")
internal class VipItemsGrid(
    private val vipItem: List<HomeItemModel>,
    private val navigator: DestinationsNavigator,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // The filter runs on every invocation and skips all other VIP items, so the cell count can
        // be lower than vipItem.size.
        val filtered = vipItem.filter {
            it.title == R.string.previous_correct_score || it.title == R.string.previous_draws_results
        }
        scope.items(filtered.size) { i ->
            val item = filtered[i]
            // After filtering, the else branch only sees previous_correct_score.
            val title = if (item.title == R.string.previous_draws_results) "Previous Draws Results"
            else "Previous Correct Score"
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
