// Stand-in for com.google.firebase.FirebaseApp: keeps the app context and the in-memory services of the stand-in.
package com.google.firebase

import android.content.Context

/**
 * Reads no options, so initializeApp never returns null, unlike Firebase.
 */
class FirebaseApp private constructor(val applicationContext: Context) {
    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> component(type: Class<T>, make: () -> T): T = components.getOrPut(type, make) as T

    companion object {
        private var default: FirebaseApp? = null

        // A new application context (a new process, or a new Robolectric test) starts with empty services.
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = default?.takeIf { it.applicationContext === context.applicationContext }
            ?: FirebaseApp(context.applicationContext).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = default ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        )
    }
}
