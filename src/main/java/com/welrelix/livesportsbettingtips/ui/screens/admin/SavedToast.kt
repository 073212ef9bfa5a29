/*
 * Callback that ignores its Void? argument, shows a short "Saved" toast, then passes false to
 * setProcessing and setEditOpen for the held states.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class SavedToast(
    private val context: Context,
    private val processing: MutableState<Boolean>,
    private val editOpen: MutableState<Boolean>,
) : (Void?) -> Unit by {
    Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
    setProcessing(processing, false)
    setEditOpen(editOpen, false)
}
