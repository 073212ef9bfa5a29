/*
 * Fills a lazy grid with one HomeItem per contact model, in list order, with no keys and no custom
 * spans. Each cell's click handler is a ContactClick built from its model, the navigator and the
 * shared contact trigger.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel
import com.welrelix.livesportsbettingtips.ui.screens.home.HomeItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class ContactItemsGrid(
  private val contactItems: List<HomeItemModel>,
  private val navigator: DestinationsNavigator,
  private val contactTrigger: MutableState<String>,
) : (LazyGridScope) -> Unit {
  public override fun invoke(lazyVerticalGrid: LazyGridScope) {
    // With key null, cells are identified by position, so their state follows the index rather
    // than the model.
    lazyVerticalGrid.items(
      count = contactItems.size,
      key = null,
      span = null,
      contentType = { index ->
        ContactGridNullContentType(contactItems[index])
      },
      itemContent = { index ->
        val model = contactItems[index]
        val onClick = remember(contactItems[index],navigator,contactTrigger) {
          ContactClick(model, navigator,contactTrigger)
        }
        HomeItem(model,onClick)
      },
    )
  }
}
