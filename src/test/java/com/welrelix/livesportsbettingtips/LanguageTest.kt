/*
 * Picks languages from the drawer's Set language dialog and reads the app locales AppCompat then
 * holds. A named language gives its tag, and System default clears the list.
 */
package com.welrelix.livesportsbettingtips

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageTest : AppTest() {
    private fun chooseLanguage(label: String): String {
        menu()
        click("Set language")
        text("Choose language").assertIsDisplayed()
        click(label)
        text("Choose language").assertDoesNotExist()
        return AppCompatDelegate.getApplicationLocales().toLanguageTags()
    }

    @Test
    fun setLanguageSetsTheAppLocalesAndClosesTheDialog() {
        launch()
        assertEquals("es", chooseLanguage("Spanish"))
        assertEquals("", chooseLanguage("System default"))
    }
}
