/*
 * Seeds the backend with user chats in the shape the app reads, then checks the admin's
 * conversation list. Entries are ordered by their last time. Opening one shows its messages, with
 * delete only on the admin's messages. Deleting a conversation removes both its messages and its
 * summary.
 */
package com.welrelix.livesportsbettingtips

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.welrelix.livesportsbettingtips.data.db.models.ChatModel
import com.welrelix.livesportsbettingtips.data.db.models.ConversationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConversationsTest : AppTest() {
    // A user's chat as the app keeps it: messages under chats/<id>, the summary under conversations/<id>.
    private fun chat(name: String, vararg messages: Pair<String, Boolean>): String {
        // push().key yields a fresh unique id, so seeded chats never collide.
        val id = Firebase.database.reference.push().key!!
        messages.forEachIndexed { i, (text, admin) ->
            store("chats/$id/m$i", ChatModel("m$i", id, if (admin) "Admin" else name, text, "", admin, 1000L + i))
        }
        // last() throws on an empty list, so at least one message is needed. The summary time is
        // one past the last message: two messages give 1002 against 1001 for one message, so the
        // longer chat counts as newer.
        store("conversations/$id", ConversationModel(id, name, messages.last().first, 1000L + messages.size))
        return id
    }

    @Test
    fun chatsAreListedNewestFirstOpenedAsAdminAndDeleted() {
        val old = chat("Olga", "Old question" to false)
        val new = chat("Nina", "Need help" to false, "Admin answer" to true)
        openAdmin()
        // Scrolls the entry into view before clicking, since it may lie below the visible area.
        rule.onNodeWithText("Chat with us").performScrollTo().performClick()
        idle()
        // A smaller top means higher on screen.
        val top = { name: String -> rule.onNodeWithText(name).getUnclippedBoundsInRoot().top }
        assertTrue(top("Nina") < top("Olga"))

        click("Nina")
        text("Need help").assertExists()
        rule.onAllNodesWithContentDescription("delete").assertCountEquals(1) // only the admin's message
        rule.onNodeWithContentDescription("delete").performClick()
        idle()
        text("Admin answer").assertDoesNotExist()
        // Only m0 is left, so delete removed the admin's message from the backend too.
        assertEquals(listOf("m0"), (read("chats/$new") as Map<*, *>).keys.toList())

        // System back returns from the chat to the list.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle()
        // Targets the delete button inside the row carrying the older chat's name.
        rule.onNode(hasContentDescription("delete") and hasAnyAncestor(hasText("Olga"))).performClick()
        idle()
        text("Olga").assertDoesNotExist()
        text("Nina").assertExists()
        // Both the summary and the messages read back as null.
        assertEquals(listOf(null, null), listOf(read("conversations/$old"), read("chats/$old")))
    }
}
