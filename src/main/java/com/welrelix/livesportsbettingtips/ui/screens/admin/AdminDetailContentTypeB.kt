package com.welrelix.livesportsbettingtips.ui.screens.admin

/**
 * Looks up the item at the index and returns whatever contentType gives for it.
 */
class AdminDetailContentTypeB(private val contentType: (Any?) -> Any?, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
