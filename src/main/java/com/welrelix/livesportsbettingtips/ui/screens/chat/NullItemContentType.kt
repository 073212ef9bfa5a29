/*
 * A content-type function that ignores its item and always returns null.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

private object NullItemContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
