/*
 * Opens Live score and drives the WebView shown there by calling its clients as the engine would.
 * find walks the view tree depth first and returns the first WebView. The tests check the first
 * loaded address and the handling of a new-window request. They also check that back steps through
 * page history before leaving the screen.
 */
package com.welrelix.livesportsbettingtips

import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebViewTest : AppTest() {
    private fun find(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /**
     * onActivity runs the block on the main thread, so the result is carried out through a local.
     */
    private fun webView(): WebView? {
        var w: WebView? = null
        scenario.onActivity { w = find(it.window.decorView) }
        return w
    }

    private fun back() {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    @Test
    fun liveScoreOpensTheWebViewAtItsAddress() {
        launch()
        click("Live score")
        // The first page is the live_score_url string resource.
        assertEquals(app.getString(R.string.live_score_url), shadowOf(webView()).lastLoadedUrl)

        // A popup or new-window link: the engine asks for a window, then hands its page to that window's client.
        val web = webView()!!
        // The transport receives the popup WebView the app creates in onCreateWindow.
        val transport = web.WebViewTransport()
        scenario.onActivity {
            // true means the app accepts the window request; the popup's client is then handed the
            // link.
            assertTrue(shadowOf(web).webChromeClient.onCreateWindow(web, false, true, Message.obtain(Handler(), 0, transport)))
            shadowOf(transport.webView).webViewClient.shouldOverrideUrlLoading(transport.webView, "https://www.livescore.com/en/tennis/")
        }
        idle()
        // The link loads in the main WebView, and the popup is destroyed afterwards.
        assertEquals("https://www.livescore.com/en/tennis/", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(transport.webView).wasDestroyCalled())
    }

    @Test
    fun backGoesBackInTheWebViewHistoryWhileItHasOne() {
        launch()
        click("Live score")
        val web = webView()!!
        val shadow = shadowOf(web)
        // The engine's part: a second page in the history, then its start reported to the app's client.
        shadow.pushEntryToHistory(app.getString(R.string.live_score_url))
        shadow.pushEntryToHistory("https://www.livescore.com/en/football/")
        // The page start is reported after the history push, in the order the engine would send
        // it.
        scenario.onActivity { shadow.webViewClient.onPageStarted(web, web.url, null) }
        idle()
        back()
        // The first back steps back inside the WebView and stays on the screen.
        assertEquals(1, shadow.goBackInvocations)
        assertEquals(web, webView())
        scenario.onActivity { shadow.webViewClient.onPageStarted(web, web.url, null) }
        idle()
        back()
        // The goBack count stays at 1, so this back left the screen instead, and Home shows.
        assertEquals(1, shadow.goBackInvocations)
        text("Daily Sure Tips").assertIsDisplayed()
    }
}
