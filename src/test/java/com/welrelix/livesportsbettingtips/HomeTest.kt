/*
 * Checks Home's entries. A VIP category leads to the PIN screen, while a free category opens its
 * tips with Today and History tabs. WhatsApp, Telegram and Email start intents built from the
 * values stored under contacts. Chat with us opens the name prompt instead.
 */
package com.welrelix.livesportsbettingtips

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeTest : AppTest() {
    @Test
    fun categoriesOpenTheirTipsOrTheVipPinScreen() {
        launch()
        // This category sits behind the VIP PIN, so its title shows above the PIN prompt.
        click("Previous Correct Score")
        text("Enter your VIP PIN").assertIsDisplayed()
        text("Previous Correct Score").assertIsDisplayed()
        // A real tap at the left edge (the closed drawer once swallowed it).
        rule.onNodeWithContentDescription("Back").performClick()
        idle()
        click("Football tips")
        text("Football tips").assertIsDisplayed()
        text("Today").assertIsDisplayed()
        text("History").assertIsDisplayed()
    }

    @Test
    fun contactItemsUseTheStoredValuesOrOpenTheChat() {
        // The WhatsApp number is appended to a link, the Telegram link is used as given, and the
        // email becomes a mailto address.
        store("contacts", mapOf("whatsApp" to "15551234567", "telegram" to "https://t.me/tipsteam", "email" to "tips@example.com"))
        launch()
        for ((item, action, uri) in listOf(
            Triple("WhatsApp", Intent.ACTION_VIEW, "https://wa.me/15551234567"),
            Triple("Telegram", Intent.ACTION_VIEW, "https://t.me/tipsteam"),
            Triple("Email", Intent.ACTION_SENDTO, "mailto:tips@example.com")
        )) {
            click(item)
            // nextStartedActivity takes the intent off the queue, so each pass reads only the one
            // its own click started.
            val intent = startedIntent()!!
            assertEquals(item, action, intent.action)
            assertEquals(item, uri, intent.dataString)
        }
        click("Chat with us")
        text("What's your name?").assertIsDisplayed()
    }
}
