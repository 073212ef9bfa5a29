/*
 * Drives the Notifications screen through the UI. The bell in the top bar opens it, and it shows
 * the announcement stored under Announcement, or the default heading when nothing is stored. For
 * an admin the same screen is a form. After the heading is switched, Post sends a push message to
 * the topic of all users. Otherwise Post writes the announcement to the backend, and reopening the
 * screen with the bell brings back that mode. The helpers wait for idle after each click, so the
 * next assertion sees the settled screen.
 */
package com.welrelix.livesportsbettingtips

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.welrelix.livesportsbettingtips.data.db.models.AnnouncementModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class AnnouncementTest : AppTest() {
    /**
     * Taps the button described as notification, then waits so the caller queries the screen it
     * opened.
     */
    private fun bell() {
        rule.onNodeWithContentDescription("notification").performClick()
        idle()
    }

    /**
     * Finds both fields by their label text, so it needs the Notifications form on screen.
     */
    private fun post(title: String, body: String) {
        rule.onNodeWithText("Title").performTextInput(title)
        rule.onNodeWithText("Announcement").performTextInput(body)
        click("Post")
    }

    @Test
    fun notificationsButtonShowsTheStoredAnnouncementOrTheDefaultTitle() {
        launch()
        bell()
        // With nothing stored, the heading falls back to Announcement.
        text("Announcement").assertIsDisplayed()
        // Goes back to Home so the next bell tap opens the screen again, now with the stored
        // model.
        menu()
        store("Announcement", AnnouncementModel("Derby day", "Tips at noon"))
        bell()
        text("Derby day").assertIsDisplayed()
        text("Tips at noon").assertIsDisplayed()
    }

    @Test
    fun adminPostsAPushNotificationAndAnAnnouncement() {
        // The admin PIN lives only in the backend, so it is written before launch; fifteen version
        // taps then open the PIN prompt.
        store("pins/admin", "2580")
        launch()
        menu()
        tapVersion(15)
        rule.onNode(hasSetTextAction()).performTextInput("2580")
        click("Access")
        bell() // Admin's trailing button opens Notifications
        click("Post an announcement") // the heading switches to notification mode
        post("Goal", "Kick-off at 8")
        // single() also proves that exactly one message went out.
        val sent = Firebase.messaging.sentMessages.single()
        assertEquals("/topics/all", sent.to)
        assertEquals(mapOf("title" to "Goal", "body" to "Kick-off at 8"), sent.data)
        // Sending a push leaves the stored announcement untouched.
        assertEquals(null, read("Announcement"))

        // Reopening from the bell returns the form to announcement mode, so this Post writes the
        // backend instead of sending a push.
        bell()
        post("Derby day", "Tips at noon")
        // The model is stored as a map keyed title and announcement.
        assertEquals(mapOf("title" to "Derby day", "announcement" to "Tips at noon"), read("Announcement"))
        menu() // Admin -> Home
        bell()
        text("Derby day").assertIsDisplayed()
        text("Tips at noon").assertIsDisplayed()
    }

    @Test
    @Config(qualifiers = "w411dp-h420dp")
    fun theNotificationsFormAndALongAnnouncementScrollOnAShortScreen() {
        openAdmin()
        bell()
        // On this 420dp-high screen Post starts below the visible area and has to be scrolled to.
        rule.onNodeWithText("Post").assertIsNotDisplayed()
        rule.onNodeWithText("Title").performTextInput("Derby day")
        rule.onNodeWithText("Announcement").performTextInput("Tips at noon")
        // Swiping on a field scrolls the form that holds it.
        rule.onNodeWithText("Derby day").performTouchInput { swipeUp() }
        idle()
        rule.onNodeWithText("Post").assertIsDisplayed()
        click("Post")
        assertEquals(mapOf("title" to "Derby day", "announcement" to "Tips at noon"), read("Announcement"))

        menu() // Admin -> Home
        // Sixty lines make a body taller than the screen.
        store("Announcement", AnnouncementModel("Derby day", (1..60).joinToString("\n") { "Tip $it" }))
        bell()
        val body = rule.onNodeWithText("Tip 60", substring = true).also { it.assertIsDisplayed() }
        // Records the body's vertical position. A smaller value after the swipe shows the text
        // scrolls instead of being clipped.
        val top = body.fetchSemanticsNode().positionInRoot.y
        body.performTouchInput { swipeUp() }
        idle()
        assertTrue(body.fetchSemanticsNode().positionInRoot.y < top)
    }
}
