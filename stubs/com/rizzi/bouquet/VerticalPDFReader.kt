// Stand-in for the bouquet PDF reader (com.rizzi.bouquet): renders a raw PDF's pages with android.graphics.pdf.PdfRenderer.
package com.rizzi.bouquet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

sealed class ResourceType {
    /**
     * Only Asset exists here, whereas bouquet also offers Local, Remote and Base64 sources.
     */
    data class Asset(@RawRes val assetId: Int) : ResourceType()
}

/**
 * isZoomEnable is kept but never read here, so pages can't be zoomed, unlike in bouquet.
 */
class VerticalPdfReaderState(val resource: ResourceType, val isZoomEnable: Boolean) {
    var error: Throwable? by mutableStateOf(null)
        internal set
    internal var pages by mutableStateOf(emptyList<ImageBitmap>())
}

@Composable
fun rememberVerticalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean = false): VerticalPdfReaderState =
    remember { VerticalPdfReaderState(resource, isZoomEnable) }

@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier) {
    val context = LocalContext.current
    val width = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
    LaunchedEffect(state) {
        try {
            state.pages = withContext(Dispatchers.IO) { render(context, (state.resource as ResourceType.Asset).assetId, width) }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            state.error = e
        }
    }
    LazyColumn(modifier) {
        items(state.pages) { Image(it, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth) }
    }
}

private fun render(context: Context, @RawRes id: Int, width: Int): List<ImageBitmap> {
    val file = File.createTempFile("pdf", ".pdf", context.cacheDir)
    try {
        context.resources.openRawResource(id).use { input -> file.outputStream().use { input.copyTo(it) } }
        return PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            List(renderer.pageCount) { i ->
                renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap.asImageBitmap()
                }
            }
        }
    } finally {
        file.delete()
    }
}
