/*
 * Route pdf_display/{trigger}, which opens PdfDisplay for that trigger.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.pdf.PdfDisplay
import com.ramcosta.composedestinations.scope.DestinationScope

object PdfDisplayDestination : StringArgDestination<PdfDisplayDestination.NavArgs>(
    "pdf_display",
    "trigger",
    { NavArgs(it) },
    { it.trigger },
) {
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // This screen receives only the trigger string; no navigator is handed to it.
        PdfDisplay(navArgs.trigger)
    }

    data class NavArgs(val trigger: String)
}
