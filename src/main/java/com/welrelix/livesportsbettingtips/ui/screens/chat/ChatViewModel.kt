/*
 * Keeps chat state and writes for the device user and for the admin's list of chats. The user's
 * name and chat id are kept in the app's SharedPreferences. Messages are read once per call, so
 * callers must call getChats or getConversations again to see new ones. Sending writes the message
 * first and then the chat's summary; image messages upload the file before that.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storage
import com.welrelix.livesportsbettingtips.data.PREFS_NAME
import com.welrelix.livesportsbettingtips.data.db.models.ChatModel
import com.welrelix.livesportsbettingtips.data.db.models.ConversationModel

/** Chats live at chats/<chatId>/<pushKey>, each chat's summary at conversations/<chatId>. */
class ChatViewModel(application: Application) : AndroidViewModel(application) {
    private val db = Firebase.database.reference
    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Empty until setUserName stores a name.
     */
    private val _userName = MutableLiveData(prefs.getString("userName", null) ?: "")
    val userName: LiveData<String> = _userName

    // This device's own chat, made once
    private val _chatId = MutableLiveData(prefs.getString("chatId", null)
        ?: db.child("chats").push().key!!.also { prefs.edit().putString("chatId", it).apply() })
    val chatId: LiveData<String> = _chatId

    private val _chats = MutableLiveData<List<ChatModel>>(emptyList())
    val chats: LiveData<List<ChatModel>> = _chats

    private val _conversations = MutableLiveData<List<ConversationModel>>(emptyList())
    val conversations: LiveData<List<ConversationModel>> = _conversations

    /**
     * The name goes to prefs so it survives restarts; apply() writes in the background.
     */
    fun setUserName(name: String) {
        prefs.edit().putString("userName", name).apply()
        _userName.value = name
    }

    fun getChats(cId: String) {
        // An empty id loads nothing and leaves the previous list in place.
        if (cId.isEmpty()) return
        // Children arrive in ascending time order, oldest message first.
        db.child("chats").child(cId).orderByChild("time").get().addOnSuccessListener { snapshot ->
            _chats.value = snapshot.children.mapNotNull { it.getValue(ChatModel::class.java) }
        }
    }

    fun getConversations() {
        // Loads every conversation, oldest activity first.
        db.child("conversations").orderByChild("time").get().addOnSuccessListener { snapshot ->
            _conversations.value = snapshot.children.mapNotNull { it.getValue(ConversationModel::class.java) }
        }
    }

    fun sendChat(message: String, name: String, isAdmin: Boolean, cId: String): Task<Void> =
        writeChat(message, name, isAdmin, cId, "")

    // Uploads to storage chats/<chatId>/<pushKey>, then sends the message with the file's URL
    fun uploadImage(
        message: String, name: String, isAdmin: Boolean, chatId: String, imageUri: String
    ): Task<UploadTask.TaskSnapshot> {
        // A fresh push key names the file, so two uploads to one chat do not share a path.
        val ref = Firebase.storage.reference.child("chats").child(chatId).child(db.push().key!!)
        // Each step starts only after the previous one succeeds, and any failure fails the
        // returned task and skips the rest. The last step swaps the write's result for the upload
        // snapshot.
        return ref.putFile(Uri.parse(imageUri)).onSuccessTask { snapshot ->
            ref.downloadUrl
                .onSuccessTask { url -> writeChat(message, name, isAdmin, chatId, url.toString()) }
                .onSuccessTask { Tasks.forResult(snapshot) }
        }
    }

    /**
     * Removes one message only; the conversation summary keeps its last message and time.
     */
    fun deleteChat(parent: String, key: String): Task<Void> = db.child("chats").child(parent).child(key).removeValue()

    // Removes the conversation and its messages
    fun deleteConversation(key: String): Task<Void> =
        Tasks.whenAll(db.child("conversations").child(key).removeValue(), db.child("chats").child(key).removeValue())

    // Also updates conversations/<cId>; its name stays the user's when the admin answers
    private fun writeChat(message: String, name: String, isAdmin: Boolean, cId: String, imageUrl: String): Task<Void> {
        // Fails before any write when no chat id is given.
        if (cId.isEmpty()) return Tasks.forException(IllegalArgumentException("No chat id"))
        val ref = db.child("chats").child(cId).push()
        // The message and the summary share one timestamp, so both sort alike.
        val time = System.currentTimeMillis()
        return ref.setValue(ChatModel(ref.key!!, cId, name, message, imageUrl, isAdmin, time)).onSuccessTask {
            val conversation = db.child("conversations").child(cId)
            // Fields are written one by one rather than replacing the node, so an admin reply
            // keeps the stored name. listOfNotNull drops the skipped name write, and the returned
            // task fails if any of these writes fails.
            Tasks.whenAll(listOfNotNull(
                conversation.child("key").setValue(cId),
                conversation.child("message").setValue(message),
                conversation.child("time").setValue(time),
                if (isAdmin) null else conversation.child("name").setValue(name)
            ))
        }
    }
}
