/*
 * Function object that returns null for any input it receives.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

@Suppress("FunctionName")
internal object ContactGridNullContentType : (Any?) -> Nothing? {

    override fun invoke(input: Any?): Nothing? = null
}
