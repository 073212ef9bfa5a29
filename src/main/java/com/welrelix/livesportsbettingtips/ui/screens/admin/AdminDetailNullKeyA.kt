/*
 * Maps any input to null, whatever the value passed.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

object AdminDetailNullKeyA : Function1<Any?, Void?> {
    override fun invoke(value: Any?): Void? = null
}
