/*
 * Maps a grid index to the key of items[i]; an index past the list end throws.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel

@Suppress("FunctionName")
internal class VipGridKey(private val key: (HomeItemModel) -> Any, private val items: List<HomeItemModel>) : (Int) -> Any {

    override fun invoke(i: Int) = key(items[i])
}
