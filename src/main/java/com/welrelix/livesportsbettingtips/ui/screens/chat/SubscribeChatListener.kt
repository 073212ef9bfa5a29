/*
 * Logs under the FirebaseMessaging tag whether a finished subscription task succeeded or failed,
 * naming the cId given at construction.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class SubscribeChatListener(private val cId: String) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        val msg = when {
            task.isSuccessful -> "Subscribed $cId"
            else -> "Subscribe $cId failed"
        }
        Log.d("FirebaseMessaging", msg)
    }
}
