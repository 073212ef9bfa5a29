package com.welrelix.livesportsbettingtips.ui.screens.admin

import kotlin.jvm.internal.Lambda

// Maps a list index to the key of the item at that index.
class ItemKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The index arrives untyped; anything that is not a Number throws ClassCastException.
     */
    override fun invoke(index: Any?): Any? {
        return this.invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException, as List.get does.
        return this.key.invoke(this.items.get(index))
    }
}
