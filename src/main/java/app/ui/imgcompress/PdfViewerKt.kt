/*
 * Shows every page of a PDF file as a vertical, scrollable column of images. A background step
 * opens the file only to read its page count into state. The column then builds one image request
 * per page, carrying the page index in the request extras and in the memory cache key. Each
 * request is drawn with the image loader supplied through localImageLoader.
 */
package app.ui.imgcompress

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.LocalImageLoader as localImageLoader
import app.ui.PageExtraKey as pageKey
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun PdfViewer(
    modifier: Modifier = Modifier,
    path: String,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp)
) {
    // Stays 0 until the count is read, so the column starts empty; writing the count recomposes it
    // with one slot per page.
    var pageCount by remember { mutableIntStateOf(0) }
    // Keyed on path, so a new path cancels the running read and starts another one.
    LaunchedEffect(path) {
        withContext(Dispatchers.IO) {
            // use closes the renderer and then the descriptor as soon as the count is known, even
            // if reading it throws.
            ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    pageCount = renderer.pageCount
                }
            }
        }
    }

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement
    ) {
        // Each page gets its own request for the same file. They differ only in the page index
        // extra, which is also in the memory cache key (else a page would show another's cached image).
        for (index in 0 until pageCount) {
            val model = { path }
            val context = LocalContext.current
            // Each page's index goes into the request extras under pageKey.
            val request = remember(model, index) {
                ImageRequest.Builder(context)
                    .data(model())
                    .apply { extras[pageKey] = index.toString() }
                    .memoryCacheKeyExtra("page", index.toString())
                    .build()
            }
            // Fit keeps each whole page visible inside its slot, centred.
            AsyncImage(
                model = request,
                contentDescription = null,
                imageLoader = localImageLoader.current,
                modifier = Modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
    }
}
