/*
 * Seeds tips at times relative to a fixed now and checks the tips screens. Today lists only
 * today's tips. History pages one day at a time. The VIP categories list every tip newest first.
 * The @Before clock sync makes the app and Robolectric agree on today, and label rebuilds the date
 * text a History page shows.
 */
package com.welrelix.livesportsbettingtips

import android.os.SystemClock
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.Calendar

class TipsTest : AppTest() {
    /**
     * Taken once per test instance, so every offset below counts from the same instant.
     */
    private val now = System.currentTimeMillis()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    // DateUtils.isToday reads Robolectric's clock, the app's own code the real one: put them together.
    @Before
    fun clock() { SystemClock.setCurrentTimeMillis(now) }

    /**
     * Keys each tip by its home team, so team names double as backend keys and must be unique.
     */
    private fun tips(vararg t: Pair<String, Long>) = t.associate { (team, date) -> team to TipModel(hometeam = team, date = date) }

    /**
     * Builds day/month/year without padding; the month is shifted from Calendar's zero-based
     * value, so March prints as 3.
     */
    private fun label(date: Long) = Calendar.getInstance().apply { timeInMillis = date }
        .run { "${get(Calendar.DAY_OF_MONTH)}/${get(Calendar.MONTH) + 1}/${get(Calendar.YEAR)}" }

    @Test
    fun todaysTipsOfACategoryAreListed() {
        store("tips/Football tips", tips("Today FC" to now, "Yesterday FC" to now - day))
        launch()
        click("Football tips")
        text("Today FC").assertIsDisplayed()
        text("Yesterday FC").assertDoesNotExist()
    }

    @Test
    fun historyPagesDayByDay() {
        store("tips/Football tips", tips("One day ago" to now - day, "Three days ago" to now - 3 * day))
        launch()
        click("Football tips")
        // No tip falls on today, so Today shows the empty message.
        text("Currently not available").assertIsDisplayed()
        click("History")
        // Page 0 is yesterday; Back there stays on it.
        for ((button, team, date) in listOf(
            Triple(null, "One day ago", now - day), Triple("Next", null, null), Triple("Next", "Three days ago", now - 3 * day),
            Triple("Back", null, null), Triple("Back", "One day ago", now - day), Triple("Back", "One day ago", now - day)
        )) {
            // Each step clicks its button, if any, then expects either that day's tip with its
            // date or the empty-day texts. Next goes one day further back: from one day ago, to
            // two (empty), to three. Back walks toward yesterday and stops there.
            button?.let { click(it) }
            text(team ?: "No Tips available on this day").assertIsDisplayed()
            text(date?.let { label(it) } ?: "No Tips").assertIsDisplayed()
        }
    }

    @Test
    fun historyCategoriesListEveryTipNewestFirstWithoutTabs() {
        store("pins/vip", "1234")
        val categories = listOf("Previous Correct Score" to "Correct Scores", "Previous Draws Results" to "Fixed Draws")
        // 25 tips in each, T1 the newest: T21..T25 only come with the second page.
        val all = tips(*(1..25).map { "T$it" to now - it * day }.toTypedArray())
        // Both categories get the same 25 tips.
        store("tips", categories.associate { it.first to all })
        for ((trigger, title) in categories) {
            launch()
            click(trigger)
            rule.onNode(hasSetTextAction()).performTextInput("1234")
            click("Enter")
            text(title).assertIsDisplayed()
            // These categories show the list directly, without tabs.
            text("History").assertDoesNotExist()
            val top = { t: String -> text(t).getUnclippedBoundsInRoot().top }
            assertTrue(trigger, top("T1") < top("T2") && top("T2") < top("T3"))
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("T25"))
            assertTrue(trigger, top("T24") < top("T25"))
            // Closed so the next pass launches a fresh activity.
            scenario.close()
        }
    }
}
