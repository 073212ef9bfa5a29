/*
 * Its invoke ignores the argument and returns null for every value.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

object AdminDetailNullKeyB : Function1<Any?, Void?> {
    override fun invoke(value: Any?): Void? = null
}
