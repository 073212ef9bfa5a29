/*
 * Runs after a successful delete: shows a short "Deleted!" toast, clears the processing flag and
 * closes the editor, ignoring its Void? argument.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.content.Context
import android.widget.Toast

internal class DeleteSucceededHandler(
    private val context: Context,
    private val processingDelegate: androidx.compose.runtime.MutableState<Boolean>,
    private val editOpenDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : Function1<Void?, Unit> {
    override fun invoke(it: Void?) {
        Toast.makeText(context, "Deleted!", Toast.LENGTH_SHORT).show()
        processingDelegate.value = false
        editOpenDelegate.value = false
    }
}
