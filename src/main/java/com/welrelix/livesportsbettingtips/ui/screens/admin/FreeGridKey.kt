/*
 * Adapts a per-model key function to index lookup via items[i]; out-of-range indexes throw.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel

@Suppress("FunctionName")
internal class FreeGridKey(private val key: (HomeItemModel) -> Any, private val items: List<HomeItemModel>) : (Int) -> Any {

    override fun invoke(i: Int) = key(items[i])
}
