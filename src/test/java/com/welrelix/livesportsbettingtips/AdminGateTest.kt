/*
 * Checks that fifteen quick taps on the version open a PIN login, and that admin content appears
 * only after the entered PIN equals the value stored at pins/admin.
 */
package com.welrelix.livesportsbettingtips

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class AdminGateTest : AppTest() {
    /**
     * Toasts are reset first, so a null result means the last press showed no toast, which here
     * marks success.
     */
    private fun access(pin: String): String? {
        ShadowToast.reset()
        rule.onNode(hasSetTextAction()).performTextReplacement(pin)
        click("Access")
        return lastToast()
    }

    @Test
    fun fifteenTapsOpenAdminWhichShowsOnlyTheLoginUntilThePinMatches() {
        launch()
        menu()
        tapVersion(15)
        text("Enter your PIN").assertIsDisplayed()
        text("Free").assertDoesNotExist()
        assertEquals("PIN is incorrect", access("2580")) // none stored yet
        store("pins/admin", "2580")
        // An empty entry is rejected even when a PIN is stored.
        assertEquals("PIN is incorrect", access(""))
        assertEquals("PIN is incorrect", access("1234"))
        text("Free").assertDoesNotExist()
        assertEquals(null, access("2580"))
        text("Enter your PIN").assertDoesNotExist()
        for (heading in listOf("Free", "VIP", "Telegram")) text(heading).assertIsDisplayed()
    }

    @Test
    fun fourteenTapsOrTapsMoreThanThreeSecondsApartDoNotOpenAdmin() {
        launch()
        menu()
        tapVersion(14)
        text("Enter your PIN").assertDoesNotExist()
        // The reset loop compares the real clock and runs on the Compose clock: let both pass 3 s.
        Thread.sleep(3000)
        rule.mainClock.advanceTimeBy(3100)
        idle()
        // The pause reset the count: these 14 taps leave the login closed and the next single tap
        // opens it, so counting started again from zero.
        tapVersion(14)
        text("Enter your PIN").assertDoesNotExist()
        tapVersion(1)
        text("Enter your PIN").assertIsDisplayed()
    }
}
