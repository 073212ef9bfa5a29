/*
 * Holds admin-side state and writes: PIN login, contact edits, tip paging with create, update and
 * delete, announcements, and an outgoing message to the all topic. Tip reads and contacts go
 * through a Repository, while tip, announcement and delete writes go straight to the database.
 * After each successful tip write or delete, the tip list is reloaded through the repository so
 * tips observers see the change.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.ktx.messaging
import com.welrelix.livesportsbettingtips.data.Repository
import com.welrelix.livesportsbettingtips.data.db.models.AnnouncementModel
import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel
import com.welrelix.livesportsbettingtips.data.db.models.TipModel

class AdminViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A private Repository gives this view model its own tips list and paging, but its contact
     * LiveData are the app-wide ones, so a saved contact also updates other screens.
     */
    private val repository = Repository()
    private val db = Firebase.database.reference

    // Empty until login() matches the PIN stored at pins/admin
    private val _token = MutableLiveData("")
    val token: LiveData<String> = _token

    val freeItems: List<HomeItemModel> = com.welrelix.livesportsbettingtips.data.db.models.freeItems
    val vipItems: List<HomeItemModel> = com.welrelix.livesportsbettingtips.data.db.models.vipItems
    val contactItems: List<HomeItemModel> = com.welrelix.livesportsbettingtips.data.db.models.contactItems

    val whatsApp: LiveData<String> = repository.whatsApp
    val telegram: LiveData<String> = repository.telegram
    val email: LiveData<String> = repository.email

    val tips: LiveData<List<TipModel>> = repository.tips

    private val _announcement = MutableLiveData<AnnouncementModel?>()
    val announcement: LiveData<AnnouncementModel?> = _announcement

    /**
     * The token is set before onResult runs, so a caller reacting to true already sees the token.
     */
    fun login(pin: String, onResult: (Boolean) -> Unit) = repository.checkPin("pins/admin", pin) { ok ->
        if (ok) _token.value = pin
        onResult(ok)
    }

    fun setWhatsApp(value: String): Task<Void> = repository.setContact("whatsApp", value)

    fun setTelegram(value: String): Task<Void> = repository.setContact("telegram", value)

    fun setEmail(value: String): Task<Void> = repository.setContact("email", value)

    // contact is "WhatsApp", "Email" or anything else for Telegram
    fun saveData(contact: String, value: TextFieldValue, context: Context, onDone: () -> Unit) {
        // The when yields the write's Task, so one completion listener covers all three keys;
        // onDone runs on success and on failure alike.
        when (contact) {
            "WhatsApp" -> setWhatsApp(value.text)
            "Email" -> setEmail(value.text)
            else -> setTelegram(value.text)
        }.addOnCompleteListener { t ->
            val text = if (t.isSuccessful) "Saved" else "Failed: ${t.exception?.localizedMessage}"
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            onDone()
        }
    }

    fun getTips(trigger: String) = repository.getTips(trigger)

    fun loadMoreTips(trigger: String) = repository.loadMoreTips(trigger)

    /**
     * This is the same call as getTips; the write and delete paths use this name to reload the
     * list.
     */
    fun fetchTips(trigger: String) = repository.getTips(trigger)

    /**
     * loading() runs before the write starts; success or fail follows once the write ends.
     */
    fun saveTip(instance: TipModel, colName: String, success: () -> Unit, fail: () -> Unit, loading: () -> Unit) {
        loading()
        storeTip(colName, instance).addOnSuccessListener { success() }.addOnFailureListener { fail() }
    }

    /**
     * The arguments go positionally into TipModel, whose order differs: halfScore comes before
     * homeScore and awayScore, and odd after prediction. For example, key becomes id and halfScore
     * lands in half_score.
     */
    fun saveTip(
        trigger: String, key: String?, league: String, home: String, away: String, homeScore: String,
        awayScore: String, odd: String, status: String, prediction: String, halfScore: String, date: Long
    ): Task<Void> = storeTip(
        trigger, TipModel(key, league, date, home, away, halfScore, homeScore, awayScore, prediction, odd, status)
    )

    // A tip without id is new and gets a push key
    private fun storeTip(trigger: String, tip: TipModel): Task<Void> {
        val collection = db.child("tips").child(trigger)
        // A null or empty id takes a new push key, while a set id overwrites that node, so editing
        // keeps the tip's key; for example, id "abc" writes tips/<trigger>/abc.
        val ref = tip.id?.takeIf { it.isNotEmpty() }?.let { collection.child(it) } ?: collection.push()
        // The key is also written into the stored tip. The reload keeps the current page size when
        // the trigger is unchanged.
        return ref.setValue(tip.copy(id = ref.key)).addOnSuccessListener { fetchTips(trigger) }
    }

    fun deleteTip(trigger: String, key: String): Task<Void> =
        db.child("tips").child(trigger).child(key).removeValue().addOnSuccessListener { fetchTips(trigger) }

    fun deleteTip(trigger: String, key: String, onDeleted: (Context) -> Unit) {
        // This runs after the base delete succeeds and passes the application context, since the
        // view model holds no other Context.
        deleteTip(trigger, key).addOnSuccessListener { onDeleted(getApplication<Application>()) }
    }

    fun getAnnouncement(path: String) {
        // A missing node yields null, which clears any announcement shown before.
        db.child(path).get().addOnSuccessListener { _announcement.value = it.getValue(AnnouncementModel::class.java) }
    }

    fun setAnnouncement(title: String, announcement: String, path: String): Task<Void> {
        val model = AnnouncementModel(title, announcement)
        // The LiveData changes only after the write succeeds.
        return db.child(path).setValue(model).addOnSuccessListener { _announcement.value = model }
    }

    // A push notification to every user, through the "all" topic
    fun sendNotification(title: String, body: String) = Firebase.messaging.send(
        RemoteMessage.Builder("/topics/all").setData(mapOf("title" to title, "body" to body)).build()
    )
}
