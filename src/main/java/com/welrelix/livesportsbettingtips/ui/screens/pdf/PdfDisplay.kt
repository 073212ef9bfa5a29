/*
 * Shows a bundled PDF full-screen with pinch zoom, choosing which raw resource to open from a
 * trigger word and the app's chosen locale. PdfDisplay passes the trigger to chooseDoc, wraps the
 * returned id as an asset in a remembered reader state, and gives that state to the vertical
 * reader drawn over cardColor2. chooseDoc reads the per-app locale list from AppCompatDelegate
 * each time it is called.
 */
package com.welrelix.livesportsbettingtips.ui.screens.pdf

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.cardColor2
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.rememberVerticalPdfReaderState

@Composable
fun PdfDisplay(trigger: String) {
    // The reader is built from the raw id that chooseDoc returns for this trigger and the current
    // locale, with zoom enabled.
    val state = rememberVerticalPdfReaderState(
        resource = ResourceType.Asset(chooseDoc(trigger)),
        isZoomEnable = true
    )

    LaunchedEffect(state.error) {
        state.error
    }

    VerticalPDFReader(
        state = state,
        modifier = Modifier
            .fillMaxSize()
            .background(cardColor2)
    )
}

/**
 * Picks the document by trigger first, then by an exact comparison of the whole language-tag
 * string of the app locales. Because the match is exact, a tag list of "fr-FR" or "fr,en" does not
 * equal "fr", so it falls through to the English file.
 */
fun chooseDoc(trigger: String): Int {
    when (trigger) {
        "about" -> {
            // Both "en" and "en-US" pick English, and any tag not listed, such as "de", also
            // reaches English through the final else.
            return if (AppCompatDelegate.getApplicationLocales()
                    .toLanguageTags() == "en" || AppCompatDelegate.getApplicationLocales()
                    .toLanguageTags() == "en-US"
            ) {
                R.raw.about_en
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "fr") {
                R.raw.about_fr
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "es") {
                R.raw.about_es
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "pt") {
                R.raw.about_pt
            } else R.raw.about_en
        }

        "privacy" -> {
            return if (AppCompatDelegate.getApplicationLocales()
                    .toLanguageTags() == "en" || AppCompatDelegate.getApplicationLocales()
                    .toLanguageTags() == "en-US"
            ) {
                R.raw.privacy_en
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "fr") {
                R.raw.privacy_fr
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "es") {
                R.raw.privacy_es
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "pt") {
                R.raw.privacy_pt
            } else R.raw.privacy_en
        }

        "terms" -> {
            return if (AppCompatDelegate.getApplicationLocales()
                    .toLanguageTags() == "en" || AppCompatDelegate.getApplicationLocales()
                    .toLanguageTags() == "en-US"
            ) {
                R.raw.terms_en
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "fr") {
                R.raw.terms_fr
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "es") {
                R.raw.terms_es
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "pt") {
                R.raw.terms_pt
            } else R.raw.terms_en
        }

        else -> {
            // Any trigger other than about, privacy or terms gets the about document, using the
            // same locale order.
            return if (AppCompatDelegate.getApplicationLocales()
                    .toLanguageTags() == "en" || AppCompatDelegate.getApplicationLocales()
                    .toLanguageTags() == "en-US"
            ) {
                R.raw.about_en
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "fr") {
                R.raw.about_fr
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "es") {
                R.raw.about_es
            } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "pt") {
                R.raw.about_pt
            } else R.raw.about_en
        }
    }
}
