/*
 * Route my_web_view/{url}, which carries the page address as its one string argument.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.webView.MyWebView
import com.ramcosta.composedestinations.scope.DestinationScope

object MyWebViewDestination : StringArgDestination<MyWebViewDestination.NavArgs>(
    "my_web_view",
    "url",
    { NavArgs(it) },
    { it.url },
) {
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Only the URL is passed; this screen gets no navigator.
        MyWebView(navArgs.url)
    }

    data class NavArgs(val url: String)
}
