/*
 * Deletes the tip whose id is held in keyDelegate by calling viewModel.deleteTip(trigger, key) and
 * attaching listeners to the object it returns. Success is handed to DeleteSucceededHandler, and
 * failure shows the error message in a toast. Either way, processing is cleared and the editor
 * closes.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.content.Context
import android.widget.Toast

internal class DeleteTipAction(
    private val viewModel: AdminViewModel,
    private val trigger: String,
    private val keyDelegate: androidx.compose.runtime.MutableState<String?>,
    private val context: Context,
    private val processingDelegate: androidx.compose.runtime.MutableState<Boolean>,
    private val editOpenDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val onDeleted = DeleteSucceededHandler(context, processingDelegate, editOpenDelegate)
        // keyDelegate must hold a value here: if it is null, for example right after
        // ResetFormAction, the !! throws before deleteTip is called.
        viewModel.deleteTip(trigger, keyDelegate.value!!)
            .addOnSuccessListener { onDeleted(it) }
            .addOnFailureListener {
                Toast.makeText(context, "Failed: ${it.localizedMessage}", Toast.LENGTH_SHORT).show()
                processingDelegate.value = false
                editOpenDelegate.value = false
            }

    }
}
