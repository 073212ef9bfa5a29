/*
 * Returns a callback that runs only when invoked, not when composed: it sets the app locale to
 * English through AppCompatDelegate, then closes the dialog.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.LocaleListCompat

import java.util.Locale

@Composable
internal fun NavHostEnglishLocale(
    openDialog: MutableState<Boolean>,
) = {
    AppCompatDelegate.setApplicationLocales(
        LocaleListCompat.create(
            Locale("en"),
        ),
    )
    openDialog.value = false
}
