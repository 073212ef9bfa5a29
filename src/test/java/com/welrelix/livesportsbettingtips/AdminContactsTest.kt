/*
 * Edits three contacts in the admin screen and checks the stored values. It then returns Home and
 * checks that the WhatsApp grid tile and the drawer's Email entry launch intents built from the
 * new values.
 */
package com.welrelix.livesportsbettingtips

import androidx.compose.ui.semantics.SemanticsProperties.PaneTitle
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyIsDefined
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test

class AdminContactsTest : AppTest() {
    /**
     * rule.onNode fails unless exactly one node matches, so the editor must show a single editable
     * field when this runs.
     */
    private fun edit(contact: String, value: String) {
        rule.onNodeWithText(contact).performScrollTo().performClick()
        idle()
        rule.onNode(hasSetTextAction()).performTextReplacement(value)
        click("Save")
        assertEquals("Saved", lastToast())
    }

    @Test
    fun editedContactsAreSavedAndUsedByHomeAndTheDrawer() {
        // The seeded old values make the edits replace existing data rather than create it.
        store("contacts/whatsApp", "111")
        store("contacts/email", "old@mail.com")
        openAdmin()
        edit("WhatsApp", "5550123")
        edit("Email", "team@mail.com")
        edit("Telegram", "https://t.me/team")
        assertEquals(listOf("5550123", "team@mail.com", "https://t.me/team"),
            listOf(read("contacts/whatsApp"), read("contacts/email"), read("contacts/telegram")))

        // Back on Home, as a person goes on using the app.
        menu()
        text("Daily Sure Tips").assertIsDisplayed()
        rule.onNodeWithText("WhatsApp").performScrollTo().performClick()
        idle()
        assertEquals("https://wa.me/5550123", startedIntent()?.data.toString())
        menu()
        rule.onNodeWithContentDescription("expand").performClick()
        idle()
        // Requiring an ancestor with a pane title selects the Email entry in the opened pane, not
        // the Home grid tile with the same text.
        rule.onNode(hasText("Email") and hasAnyAncestor(keyIsDefined(PaneTitle))).performClick()
        idle()
        assertEquals("mailto:team@mail.com", startedIntent()?.data.toString())
    }
}
