/*
 * Returns the content type of the item at the given list position, using the supplied lambda.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

class AdminDetailContentTypeA(private val contentType: (Any?) -> Any?, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
