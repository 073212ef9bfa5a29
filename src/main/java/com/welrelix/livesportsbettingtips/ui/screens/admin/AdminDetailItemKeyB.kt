/*
 * Derives the key for a list position by applying key to items at that index.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

class AdminDetailItemKeyB(private val key: (Any?) -> Any?, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
