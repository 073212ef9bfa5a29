/*
 * Click handler for a contact tile that branches on the model's id: id 8 opens the conversations
 * screen, and every other id writes a channel name into the shared contactTrigger state.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState
import com.welrelix.livesportsbettingtips.data.db.models.HomeItemModel
import com.welrelix.livesportsbettingtips.ui.screens.destinations.ConversationsDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/* ---- Contact grid ---- */
@Suppress("FunctionName")
internal class ContactClick(
    private val model: HomeItemModel,
    private val navigator: DestinationsNavigator,
    private val contactTrigger: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        if (model.id == 8) {
            navigator.navigate(ConversationsDestination())
        } else {
            // Any id other than 5, 6 or 8 becomes "Telegram"; for example, id 3 sets Telegram.
            contactTrigger.value = when (model.id) {
                5 -> "WhatsApp"
                6 -> "Email"
                else -> "Telegram"
            }
        }
    }
}
