/*
 * Drives the admin tip editor on the Daily Sure Tips category, whose tips sit under the storage
 * path tips/ plus the category title. The first test seeds tips three days ahead, now and three
 * days back, then edits, adds and deletes a tip. The second walks the save validation one missing
 * field at a time and checks that the Previous Correct Score category needs fewer fields.
 */
package com.welrelix.livesportsbettingtips

import android.app.AlertDialog
import android.os.SystemClock
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import kotlin.math.abs

class AdminTipsTest : AppTest() {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * Read once, so the seeded dates, the clock set in openCategory and the date check on the
     * edited tip all use the same instant.
     */
    private val now = System.currentTimeMillis()
    private val tips = "tips/Daily Sure Tips"

    // DateUtils.isToday reads Robolectric's clock, the app's own checks the real one: both tell the same day.
    private fun openCategory(title: String) {
        SystemClock.setCurrentTimeMillis(now)
        openAdmin()
        rule.onNodeWithText(title).performScrollTo().performClick()
        idle()
    }

    // The form's fields in order: league, home, home score, away score, half time, away, prediction, odd.
    private fun fill(field: Int, value: String) {
        // Indexes follow the node order of the form, so field 7 is the odd.
        rule.onAllNodes(hasSetTextAction())[field].performTextReplacement(value)
        idle()
    }

    private fun openTip(league: String) {
        // Scrolls the lazy list first, since an item off screen may not be composed and click
        // would then find no node.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(league))
        click(league)
    }

    private fun saveShows(message: String) {
        click("Save")
        assertEquals(message, lastToast())
    }

    @Test
    fun tipsAreListedEditedAddedAndDeleted() {
        store("$tips/a", TipModel(league = "Later League", date = now + 3 * day))
        store("$tips/b", TipModel(league = "Now League", date = now))
        // Only this tip has teams, scores and an odd, so it is the one the edit and delete steps
        // open.
        store("$tips/c", TipModel(null, "Past League", now - 3 * day, "Ants", "Bees", "0-0", "1", "1", "", "1.5"))
        openCategory("Daily Sure Tips")
        // [0] is used because the same text may appear in more than one node.
        listOf("Later League", "Now League", "Past League").forEach { rule.onAllNodesWithText(it)[0].assertExists() }
        listOf("No upcoming tips", "No tips for today", "No history").forEach { text(it).assertDoesNotExist() }

        // A tapped tip fills the form; saving keeps it under its key and on its day.
        openTip("Past League")
        listOf("Past League", "Ants", "Bees", "0-0", "1.5").forEach { rule.onNode(hasSetTextAction() and hasText(it)).assertExists() }
        fill(7, "2.5")
        saveShows("Uploaded successfully")
        assertEquals(listOf("2.5", now - 3 * day), listOf(read("$tips/c/winning_odd"), read("$tips/c/date")))

        click("Add")
        listOf("New League", "Lions", "2", "1", "1-0", "Tigers", "Home win", "1.8").forEachIndexed(::fill)
        saveShows("Uploaded successfully")
        // The new tip's key is not known to the test, so it is found by its league value; single
        // fails on zero or duplicate matches.
        val added = (read(tips) as Map<*, *>).values.map { it as Map<*, *> }.single { it["league"] == "New League" }
        assertEquals(listOf("Lions", "Tigers", "2", "1", "1-0", "Home win", "1.8", "pending"), listOf(added["hometeam"],
            added["awayteam"], added["full_home_score"], added["full_away_score"], added["half_score"], added["prediction"],
            added["winning_odd"], added["prediction_status"]))
        assertTrue(abs(added["date"] as Long - System.currentTimeMillis()) < 600_000) // now, not the edited tip's day
        text("New League").assertExists()

        openTip("Past League")
        rule.onAllNodesWithContentDescription("Home")[1].performClick() // the form's delete icon
        idle()
        // Deletion waits for confirmation, and pressing the dialog's positive button performs it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Deleted Successfully", lastToast())
        assertEquals(null, read("$tips/c"))
        text("Past League").assertDoesNotExist()
    }

    @Test
    fun saveNamesTheFirstMissingFieldInOrderAndCorrectScoresNeedNoScores() {
        openCategory("Daily Sure Tips")
        click("Add")
        saveShows("Enter the league name")
        // Each step fills the field the previous toast asked for. The expected order is league,
        // home team, away team, half time, home score, away score, then odd; prediction is never
        // requested.
        listOf(0 to "Enter the home team", 1 to "Enter the away team", 5 to "Enter the half-time score",
            4 to "Enter the home score", 2 to "Enter the away score", 3 to "Enter the tip's odd"
        ).forEach { (field, next) -> fill(field, "1"); saveShows(next) }

        rule.onAllNodesWithContentDescription("Home")[0].performClick() // back to Admin
        idle()
        rule.onNodeWithText("Previous Correct Score").performScrollTo().performClick()
        idle()
        click("Add")
        // League, home team and away team (fields 0, 1 and 5) are enough to reach the odd check
        // here, with no scores filled.
        listOf(0 to "L", 1 to "H", 5 to "A").forEach { (field, value) -> fill(field, value) }
        saveShows("Enter the tip's odd")
        fill(7, "9.0")
        saveShows("Uploaded successfully")
    }
}
