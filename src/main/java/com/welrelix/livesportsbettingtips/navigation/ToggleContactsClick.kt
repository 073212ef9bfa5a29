/*
 * Click handler that flips the shared contactsOpen flag, so successive clicks alternate it between
 * true and false.
 */
package com.welrelix.livesportsbettingtips.navigation

import androidx.compose.runtime.MutableState

internal class ToggleContactsClick(
    private val contactsOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        contactsOpen.value = !contactsOpen.value
    }
}
