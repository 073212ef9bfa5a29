/*
 * Adapts a per-model span function to the index-based span callback a lazy grid takes, looking up
 * items[i] and passing the span scope through unchanged; an index outside the list throws.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel

/* ---- VIP ---- */
@Suppress("FunctionName")
internal class VipGridSpan(
    private val span: (LazyGridItemSpanScope, HomeItemModel) -> GridItemSpan,
    private val items: List<HomeItemModel>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan = span(scope, items[i])
}
