package com.welrelix.livesportsbettingtips.ui.screens.admin

import kotlin.jvm.internal.Lambda

// Default item key: every item maps to null.
class NullItemKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override fun invoke(item: Any?): Nothing? {
        return null
    }

    /**
     * One shared instance, since the lambda holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = NullItemKey()
    }
}
