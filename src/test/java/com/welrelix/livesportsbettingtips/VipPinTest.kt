/*
 * Enters PINs on a category's VIP screen. Only the PIN stored under pins/vip opens that category's
 * tips. No stored PIN, an empty entry, or a wrong or partial PIN each show the incorrect-PIN toast
 * and keep the screen.
 */
package com.welrelix.livesportsbettingtips

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class VipPinTest : AppTest() {
    /**
     * Clearing first makes each entry replace the last; an empty PIN is entered by clearing alone.
     */
    private fun enter(pin: String) {
        rule.onNode(hasSetTextAction()).performTextClearance()
        if (pin.isNotEmpty()) rule.onNode(hasSetTextAction()).performTextInput(pin)
        click("Enter")
    }

    @Test
    fun rightPinOpensThatCategorysTips() {
        launch()
        // The PIN and the tip are written while the app runs, before the category is opened.
        store("pins/vip", "2468")
        // Dated a day back, so it appears in the list this category shows.
        store("tips/Previous Draws Results/a", TipModel(hometeam = "Draw FC", date = System.currentTimeMillis() - 86_400_000))
        click("Previous Draws Results")
        enter("2468")
        text("Fixed Draws").assertIsDisplayed()
        text("Draw FC").assertIsDisplayed()
    }

    @Test
    fun missingEmptyOrWrongPinIsRefused() {
        launch()
        click("Previous Correct Score")
        // No PIN stored yet, then the PIN "1234" stored: none of these entries may open the tips.
        for ((stored, pins) in listOf(null to listOf("", "1234"), "1234" to listOf("", "12345", "123"))) {
            stored?.let { store("pins/vip", it) }
            for (pin in pins) {
                // Reset so lastToast sees only this entry's toast, not one left from the previous
                // pass.
                ShadowToast.reset()
                enter(pin)
                // The message names the entry and the stored value, so a failure shows which case
                // broke.
                assertEquals("PIN '$pin' ($stored stored)", "PIN is incorrect", lastToast())
                text("Correct Scores").assertDoesNotExist()
            }
        }
    }
}
