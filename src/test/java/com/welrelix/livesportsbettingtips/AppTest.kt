package com.welrelix.livesportsbettingtips

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.welrelix.livesportsbettingtips.data.PREFS_NAME
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Starts MainActivity as a person would, against the in-memory backend that each test fills itself. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    lateinit var scenario: ActivityScenario<MainActivity>
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** Writes a value into the backend before or while the app runs (PINs are only ever stored here). */
    fun store(path: String, value: Any?) {
        Firebase.database.getReference(path).setValue(value)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun read(path: String): Any? =
        Firebase.database.getReference(path).get().also { shadowOf(Looper.getMainLooper()).idle() }.result.value

    /** Launches the app; unless [firstRun], the language dialog of the very first run is already behind us. */
    fun launch(firstRun: Boolean = false) {
        if (!firstRun) app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    fun text(text: String): SemanticsNodeInteraction = rule.onNodeWithText(text, useUnmergedTree = true)

    fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        idle()
    }

    /** The top bar's leading button: opens the drawer on Home, goes back on the other screens. */
    fun menu() {
        rule.onNodeWithContentDescription("menu").performClick()
        idle()
    }

    /** Taps the drawer's version text [times] times in quick succession (15 open Admin). */
    fun tapVersion(times: Int) {
        repeat(times) { rule.onNodeWithText("V ", substring = true).performClick() }
        idle()
    }

    /** Opens Admin as a person does: drawer, 15 taps on the version, then the admin PIN stored here. */
    fun openAdmin(pin: String = "2468") {
        store("pins/admin", pin)
        launch()
        menu()
        tapVersion(15)
        rule.onNode(hasSetTextAction()).performTextInput(pin)
        click("Access")
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun startedIntent(): Intent? {
        var intent: Intent? = null
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    @After
    fun close() {
        if (::scenario.isInitialized) scenario.close()
    }
}
