/*
 * Logs under the FirebaseMessaging tag whether a finished adminChat subscription task succeeded or
 * failed; it holds no state, so one instance serves every call.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object AdminChatSubscribeListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        val msg = when {
            task.isSuccessful -> "Subscribed adminChat"
            else -> "Subscribe adminChat failed"
        }
        Log.d("FirebaseMessaging", msg)
    }
}
