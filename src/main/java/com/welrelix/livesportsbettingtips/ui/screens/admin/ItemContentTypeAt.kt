package com.welrelix.livesportsbettingtips.ui.screens.admin

import kotlin.jvm.internal.Lambda

// Maps a list index to the content type of the item at that index.
class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The index arrives untyped; a non-Number throws ClassCastException, and a fractional value is
     * truncated by toInt.
     */
    override fun invoke(index: Any?): Any? {
        return this.invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        // The item type is looked up from the current list, so the list must still match the
        // indices being asked for.
        return this.contentType.invoke(this.items.get(index))
    }
}
