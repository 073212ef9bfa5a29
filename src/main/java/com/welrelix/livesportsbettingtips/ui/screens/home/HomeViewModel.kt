/*
 * Collects what the home-flow screens read: contact and tip LiveData from a Repository, the three
 * fixed item lists, and a first-run flag backed by shared preferences. The flag starts from the
 * stored value, or true when none is stored. setFirstTime writes false to both the preferences and
 * the LiveData, so observers update at once.
 */
package com.welrelix.livesportsbettingtips.ui.screens.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welrelix.livesportsbettingtips.data.PREFS_NAME
import com.welrelix.livesportsbettingtips.data.Repository
import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel
import com.welrelix.livesportsbettingtips.data.db.models.TipModel

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each HomeViewModel constructs its own Repository rather than receiving one from Koin.
     */
    private val repository = Repository()
    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val whatsApp: LiveData<String> = repository.whatsApp
    val telegram: LiveData<String> = repository.telegram
    val email: LiveData<String> = repository.email

    private val _isFirstTime = MutableLiveData(prefs.getBoolean("isFirstTime", true))
    val isFirstTime: LiveData<Boolean> = _isFirstTime

    val tips: LiveData<List<TipModel>> = repository.tips

    val freeItems: List<HomeItemModel> = com.welrelix.livesportsbettingtips.data.db.models.freeItems
    val vipItems: List<HomeItemModel> = com.welrelix.livesportsbettingtips.data.db.models.vipItems
    val contactItems: List<HomeItemModel> = com.welrelix.livesportsbettingtips.data.db.models.contactItems

    /**
     * setValue must run on the main thread. apply writes the preference asynchronously, and the
     * LiveData change does not wait for it.
     */
    fun setFirstTime() {
        prefs.edit().putBoolean("isFirstTime", false).apply()
        _isFirstTime.value = false
    }

    fun getTips(trigger: String) = repository.getTips(trigger)

    fun loadMoreTips(trigger: String) = repository.loadMoreTips(trigger)

    // Compared with the PIN stored at pins/vip
    fun checkVipPin(pin: String, onResult: (Boolean) -> Unit) = repository.checkPin("pins/vip", pin, onResult)
}
