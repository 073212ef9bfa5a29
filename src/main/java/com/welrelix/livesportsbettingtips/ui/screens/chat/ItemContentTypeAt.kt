package com.welrelix.livesportsbettingtips.ui.screens.chat

// Maps a list index to the content type of the item at that index
private class ItemContentTypeAt(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws if index is outside items; null results are passed through unchanged.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
