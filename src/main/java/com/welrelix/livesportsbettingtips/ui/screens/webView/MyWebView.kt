/*
 * Hosts a full-screen Android WebView in Compose that opens the given URL, keeps every link and
 * popup inside that one view, and sends the system back gesture to page history. The factory
 * builds and configures the view once and stores it in the local webView variable, which update
 * refreshes so BackHandler can reach it. The WebViewClient updates the shared canGoBack state at
 * every page start, and that state decides whether BackHandler takes the back gesture or lets it
 * pass on.
 */
package com.welrelix.livesportsbettingtips.ui.screens.webView

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Message
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun MyWebView(url: String) {
    // This is Compose state, so when it changes the screen recomposes and BackHandler is enabled
    // or disabled.
    val canGoBack = remember { mutableStateOf(false) }
    var webView: WebView? = null

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                settings.javaScriptEnabled = true
                // With multiple-window support turned on, a window.open call from a script reaches
                // onCreateWindow below.
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.setSupportMultipleWindows(true)
                settings.domStorageEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.loadsImagesAutomatically = true
                // Every load goes to the network and never uses the HTTP cache.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        // Update back availability state on each load
                        canGoBack.value = view.canGoBack()
                    }

                    // The URL is loaded in this same view and true is returned, so each link
                    // navigation stays here and is not handed to another app.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        view?.loadUrl(url!!)
                        return true
                    }
                }

                webChromeClient = object : WebChromeClient() {
                    override fun onCreateWindow(
                        view: WebView?,
                        isDialog: Boolean,
                        isUserGesture: Boolean,
                        resultMsg: Message?
                    ): Boolean {
                        // The popup gets a fresh WebView handed back through the transport
                        // message. Its page is loaded in this view instead, and it is destroyed.
                        val newWebView = WebView(context)
                        newWebView.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(popup: WebView, url: String?): Boolean {
                                view?.loadUrl(url!!)
                                popup.destroy()
                                return true
                            }
                        }
                        // The new WebView goes back to the engine through the transport object in
                        // resultMsg, and sendToTarget has to come after the assignment so that the
                        // popup is attached.
                        val transport = resultMsg?.obj as WebView.WebViewTransport
                        transport.webView = newWebView
                        resultMsg?.sendToTarget()
                        return true
                    }
                }

                // The page loads only in the factory, so recompositions that run update do not
                // reload it.
                loadUrl(url)
                webView = this
            }
        }, update = {
            webView = it
        }
    )

    // When canGoBack is false, the handler is off and back goes to the rest of the app. When it is
    // true, back steps through the WebView history.
    BackHandler(enabled = canGoBack.value) {
        webView?.goBack()
    }
}
