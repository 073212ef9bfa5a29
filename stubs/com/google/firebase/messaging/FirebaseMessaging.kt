// Stand-in for com.google.firebase.messaging (FirebaseMessaging, RemoteMessage): topics and sent messages kept in memory.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseMessaging private constructor() {
    // Stand-in state, for tests to read.
    val topics = LinkedHashSet<String>()
    val sentMessages = ArrayList<RemoteMessage>()

    fun subscribeToTopic(topic: String): Task<Void> {
        val name = topic.removePrefix("/topics/")
        if (!name.matches(Regex("[a-zA-Z0-9-_.~%]{1,900}"))) return Tasks.forException(IllegalArgumentException(
            "Invalid topic name: $topic does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."))
        topics += name
        return Tasks.forResult(null)
    }

    /**
     * Only records the message here, whereas Firebase sends it upstream to the FCM servers.
     */
    fun send(message: RemoteMessage) {
        sentMessages += message
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging =
            FirebaseApp.getInstance().component(FirebaseMessaging::class.java) { FirebaseMessaging() }
    }
}

class RemoteMessage private constructor(val to: String, val data: Map<String, String>) {
    class Builder(private val to: String) {
        private val data = LinkedHashMap<String, String>()

        fun setData(data: Map<String, String>): Builder = apply { this.data.clear(); this.data += data }

        fun build(): RemoteMessage = RemoteMessage(to, LinkedHashMap(data))
    }
}
