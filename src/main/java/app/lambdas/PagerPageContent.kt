/*
 * Renders one pager page from the paged revisions. It shows nothing while the entry at the index
 * is null, and otherwise picks a viewer by mime type. A PDF opens in PdfViewer with the content
 * path. Any other type is drawn as a fitted image whose zoom state lives inside the page's
 * composition.
 */
package app.lambdas

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import app.convert.content
import app.ui.RemoteImage as PageImage
import app.ui.imgcompress.PdfViewer
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun PagerPageContent(state: ShowcaseState, index: Int) {
    // Indexing the paging items reports the access to paging, which may start a load, and yields
    // null for a placeholder.
    val revisionEntity = state.revisions[index]
    if (revisionEntity != null) {
        // A PDF result goes to the PDF viewer, any other to a zoomable image.
        if (revisionEntity.mimeType == "application/pdf") {
            PdfViewer(path = revisionEntity.content)
        } else {
            val velocityDecay = exponentialDecay<Float>()
            // Remembered so zoom and pan survive recomposition; the decay spec built above on each
            // pass is only used the first time.
            val zoomState = remember { ZoomState(5f, Size.Zero, velocityDecay) }
            PageImage(
                { revisionEntity.content },
                Modifier.fillMaxSize().zoomable(zoomState),
                null,
                ContentScale.Fit,
            )
        }
    }
}
