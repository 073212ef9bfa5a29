/*
 * Reports a failed delete as a short toast reading "Failed: " followed by the exception's
 * localized message, which prints as "null" when absent.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.content.Context
import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

internal class ShowDeleteFailureAction(private val context: Context) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Toast.makeText(
            context,
            "Failed: " + e.localizedMessage,
            Toast.LENGTH_SHORT
        ).show()
    }
}
