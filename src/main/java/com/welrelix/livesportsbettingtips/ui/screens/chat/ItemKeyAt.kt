package com.welrelix.livesportsbettingtips.ui.screens.chat

// Maps a list index to the key of the item at that index
private class ItemKeyAt(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Throws if index is outside items; key must return a stable value per item.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
