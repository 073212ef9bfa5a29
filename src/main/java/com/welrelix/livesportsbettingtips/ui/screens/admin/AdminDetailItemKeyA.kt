/*
 * Returns the key of the item at a list position, computed by the supplied lambda.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

class AdminDetailItemKeyA(private val key: (Any?) -> Any?, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
