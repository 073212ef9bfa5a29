package com.welrelix.livesportsbettingtips.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.welrelix.livesportsbettingtips.data.db.models.TipModel

// SharedPreferences file of the app (isFirstTime, userName, chatId)
const val PREFS_NAME = "livesports_prefs"

// One set for the app, so a contact the admin saves shows at once on Home and in the drawer
private val sharedContacts = listOf("whatsApp", "telegram", "email").associateWith { MutableLiveData("") }

/**
 * Tips paging, contact values and PIN checks, shared by the Home and Admin view models.
 * Tips live at tips/<trigger>, contacts at contacts/<whatsApp|telegram|email>, PINs at pins/<vip|admin>.
 */
class Repository {
    private val db = Firebase.database.reference

    private val _tips = MutableLiveData<List<TipModel>>(emptyList())
    val tips: LiveData<List<TipModel>> = _tips
    /**
     * The category of the current list. A reply for any other category is dropped, so a late
     * answer cannot overwrite a newer list.
     */
    private var trigger: String? = null
    /**
     * Grows by PAGE_SIZE on each loadMoreTips (20, 40, 60) and goes back to 20 when the category
     * changes.
     */
    private var limit = PAGE_SIZE

    private val contacts = sharedContacts
    val whatsApp = contacts.getValue("whatsApp")
    val telegram = contacts.getValue("telegram")
    val email = contacts.getValue("email")

    init {
        // Every new Repository rereads all three keys into the shared values. A missing node
        // becomes the empty string.
        contacts.forEach { (key, data) ->
            db.child("contacts").child(key).get().addOnSuccessListener { data.value = it.value?.toString() ?: "" }
        }
    }

    // The newest `limit` tips of a category by date, oldest first.
    fun getTips(trigger: String) {
        if (trigger != this.trigger) {
            this.trigger = trigger
            limit = PAGE_SIZE
            _tips.value = emptyList()
        }
        db.child("tips").child(trigger).orderByChild("date").limitToLast(limit).get().addOnSuccessListener { snapshot ->
            if (trigger == this.trigger)
                // Children that do not read as a TipModel are skipped, and id is always taken from
                // the node key.
                _tips.value = snapshot.children.mapNotNull { child -> child.getValue(TipModel::class.java)?.apply { id = child.key } }
        }
    }

    // One page more, unless the last load already came short of the limit.
    fun loadMoreTips(trigger: String) {
        if (trigger == this.trigger && _tips.value.orEmpty().size >= limit) limit += PAGE_SIZE
        getTips(trigger)
    }

    /**
     * The shared value changes only after the write succeeds, so a failed save leaves the old
     * contact shown.
     */
    fun setContact(key: String, value: String): Task<Void> =
        db.child("contacts").child(key).setValue(value).addOnSuccessListener { contacts.getValue(key).value = value }

    // Refused when the entry is empty, no PIN is stored, or the read fails.
    fun checkPin(path: String, pin: String, onResult: (Boolean) -> Unit) {
        // A complete listener, not a success listener, so a failed read still calls onResult with
        // false.
        db.child(path).get().addOnCompleteListener { t ->
            val stored = if (t.isSuccessful) t.result.value?.toString() else null
            onResult(pin.isNotEmpty() && pin == stored)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
