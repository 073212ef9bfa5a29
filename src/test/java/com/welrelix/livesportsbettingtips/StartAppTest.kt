/*
 * Launches as a first run and checks the language dialog, the top bar and Home, then relaunches to
 * see the dialog stay away. Native graphics mode lets the decor view be drawn into a bitmap, which
 * is written as a PNG under target for inspection.
 */
package com.welrelix.livesportsbettingtips

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : AppTest() {
    @Test
    fun opensOnHomeUnderTheTopBarWithTheLanguageDialogOnce() {
        // firstRun skips the helper's write of the flag, so the dialog shows as on a fresh
        // install.
        launch(firstRun = true)
        text("Choose language").assertIsDisplayed()
        click("English")
        text("Choose language").assertDoesNotExist()
        text("Live Sports Betting Tips").assertIsDisplayed()
        rule.onNodeWithContentDescription("menu").assertIsDisplayed()
        rule.onNodeWithContentDescription("notification").assertIsDisplayed()
        text("Daily Sure Tips").assertIsDisplayed()
        scenario.onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screenshot.png")
            file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            println("Screenshot: ${file.absolutePath}")
        }

        // The first-run flag is kept: a restart opens Home without the dialog.
        scenario.close()
        // The helper again writes no flag, so only the value the app saved after the choice can
        // keep the dialog away.
        launch(firstRun = true)
        text("Daily Sure Tips").assertIsDisplayed()
        text("Choose language").assertDoesNotExist()
    }
}
