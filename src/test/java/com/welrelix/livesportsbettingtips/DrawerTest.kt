/*
 * Checks the navigation drawer from Home. Each document item opens the PDF screen, and the top
 * bar's leading button returns. The contact Email entry starts a mail intent built from the stored
 * address. Chat with us opens the name prompt. The second test calls chooseDoc directly under
 * several app locales and expects that language's document, or English otherwise.
 */
package com.welrelix.livesportsbettingtips

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.core.os.LocaleListCompat
import com.welrelix.livesportsbettingtips.ui.screens.pdf.chooseDoc
import org.junit.Assert.assertEquals
import org.junit.Test

class DrawerTest : AppTest() {
    // Home shows "Contact us" and "Email" too: pick the drawer's own.
    private fun inDrawer(text: String) {
        // The drawer is matched by its pane title, and the item must sit inside it.
        rule.onNode(hasText(text) and hasAnyAncestor(SemanticsMatcher.expectValue(SemanticsProperties.PaneTitle, "Navigation menu")))
            .performClick()
        idle()
    }

    @Test
    fun drawerOpensTheDocumentsTheMailAndTheChat() {
        // The mail address comes from the backend, so it is stored before launch.
        store("contacts/email", "help@tips.example")
        launch()
        for (item in listOf("About us", "Privacy policy", "Terms and conditions")) {
            // Each pass checks that the drawer starts closed and that picking an item closes it
            // and replaces Home. Back then returns Home with the drawer still closed.
            text(item).assertIsNotDisplayed()
            menu()
            text(item).assertIsDisplayed()
            click(item)
            text(item).assertIsNotDisplayed()
            text("Daily Sure Tips").assertDoesNotExist()
            menu() // back, on the PDF screen
            text("Daily Sure Tips").assertIsDisplayed()
            text(item).assertIsNotDisplayed()
        }
        menu()
        inDrawer("Contact us")
        // Email is clicked within the drawer after Contact us.
        inDrawer("Email")
        val mail = startedIntent()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@tips.example", mail.dataString)
        // The subject extra is the app title.
        assertEquals("Live Sports Betting Tips", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Starting the mail intent leaves the drawer closed.
        text("About us").assertIsNotDisplayed()
        menu()
        inDrawer("Chat with us")
        text("What's your name?").assertIsDisplayed()
    }

    @Test
    fun chooseDocPicksTheDocumentOfTheAppLanguageElseEnglish() {
        launch() // the app locales are read through the running activity
        // Any unknown key, here other, maps to the about document, as the fourth entry of each
        // list shows.
        val en = listOf(R.raw.about_en, R.raw.privacy_en, R.raw.terms_en, R.raw.about_en)
        val cases = mapOf(
            "fr" to listOf(R.raw.about_fr, R.raw.privacy_fr, R.raw.terms_fr, R.raw.about_fr),
            "es" to listOf(R.raw.about_es, R.raw.privacy_es, R.raw.terms_es, R.raw.about_es),
            "pt" to listOf(R.raw.about_pt, R.raw.privacy_pt, R.raw.terms_pt, R.raw.about_pt),
            "en" to en, "en-US" to en, "ar" to en, "fr,en" to en, "" to en, // "" last: leaves no app locale
        )
        // The tags string doubles as the assertion message. As the cases show, an unsupported
        // language, a regional English tag or a list of several locales all fall back to English.
        for ((tags, docs) in cases) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags))
            assertEquals(tags, docs, listOf("about", "privacy", "terms", "other").map(::chooseDoc))
        }
    }
}
