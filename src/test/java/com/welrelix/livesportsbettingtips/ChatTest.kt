/*
 * Runs the user chat through the UI. The first visit asks for a name, which survives a restart.
 * Each sent message lands under chats/<chatId>, where the id is read back from the app's shared
 * preferences. The pick helper taps the attach button and answers the picker request the activity
 * started, so one path covers both a cancelled pick and a picked file. A second test checks that
 * Access turns on only from three letters.
 */
package com.welrelix.livesportsbettingtips

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyNotDefined
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.welrelix.livesportsbettingtips.data.PREFS_NAME
import com.welrelix.livesportsbettingtips.ui.screens.chat.getTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class ChatTest : AppTest() {
    /**
     * onNode fails unless exactly one node matches, so each screen this is used on has a single
     * text field.
     */
    private fun type(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        idle()
    }

    /**
     * The attach button is the clickable sibling of the text field with no content description,
     * which sets it apart from Send. The started request must be GET_CONTENT, and receiveResult
     * hands the code and data back as if the picker had finished.
     */
    private fun pick(resultCode: Int, data: Intent?) {
        rule.onNode(hasClickAction() and hasAnySibling(hasSetTextAction()) and keyNotDefined(ContentDescription)).performClick()
        idle()
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(it).receiveResult(request.intent, resultCode, data)
        }
        idle()
    }

    @Test
    fun nameIsAskedOnceThenMessagesAndImagesAreSentAndListed() {
        launch()
        click("Chat with us")
        type("Ali")
        click("Access")
        // Relaunching keeps the same preferences, so the name prompt must not come back.
        scenario.close()
        launch()
        click("Chat with us")
        text("What's your name?").assertDoesNotExist()

        type("Hello")
        rule.onNodeWithContentDescription("Send").performClick()
        idle()
        // The app keeps the chat id in preferences, and !! fails the test if none was saved.
        val chatId = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("chatId", null)!!
        // A single child under the chat proves exactly one message was written.
        val sent = (read("chats/$chatId") as Map<*, *>).values.single() as Map<*, *>
        assertEquals(listOf("Hello", "Ali", false), listOf(sent["message"], sent["name"], sent["admin"]))
        text("Hello").assertExists()
        // The listed time is the app's own getTime formatting of the stored millis.
        text(getTime(sent["time"] as Long)).assertExists()
        // The device subscribes to its chat id as a messaging topic.
        assertTrue(chatId in Firebase.messaging.topics)

        // Backing out of the picker uploads nothing.
        pick(Activity.RESULT_CANCELED, null)
        assertEquals(null, lastToast())
        // Still one entry, so the cancelled pick added nothing.
        assertEquals(1, (read("chats/$chatId") as Map<*, *>).size)

        // The picker hands back a file of the device; it is uploaded and its message shows the image.
        val picture = File(app.cacheDir, "picture.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        pick(Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The image message is the one with a non-empty imageUrl, and its URL points to a local
        // file.
        val image = (read("chats/$chatId") as Map<*, *>).values.map { it as Map<*, *> }.single { it["imageUrl"] != "" }
        // The uploaded copy has the three bytes of the picked file.
        assertEquals(3L, File(Uri.parse(image["imageUrl"] as String).path!!).length())
        rule.onNodeWithContentDescription("image").assertExists()
    }

    @Test
    fun nameNeedsAtLeastThreeLetters() { // the Access button stays off below three
        launch()
        click("Chat with us")
        val access = rule.onNodeWithText("Access")
        access.assertIsNotEnabled()
        type("Al")
        access.assertIsNotEnabled()
        // Input appends, so the field now holds three letters.
        type("i")
        access.assertIsEnabled()
    }
}
