package com.welrelix.livesportsbettingtips.navigation

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.LocaleListCompat

/**
 * Returns a lambda that drops the app-specific locale in favor of the system one and closes the
 * dialog.
 */
@Composable
internal fun NavHostDefaultLocale(
    openDialog: MutableState<Boolean>,
) = {
    // An empty locale list falls back to the system locale
    val appLocale: LocaleListCompat = LocaleListCompat.getEmptyLocaleList()
    AppCompatDelegate.setApplicationLocales(appLocale)
    openDialog.value = false
}
