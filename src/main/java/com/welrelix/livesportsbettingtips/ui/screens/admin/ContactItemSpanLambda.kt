/*
 * Turns an item-based grid span function into the index-based form a lazy grid calls, passing the
 * scope through unchanged and looking up the item by position.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ContactItemSpanLambda(
  private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
  private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
  /**
   * An index outside the bounds of items throws IndexOutOfBoundsException.
   */
  public override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
      span.invoke(scope, items[index])
}
