package app.lambdas

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import app.ui.PageImage
import app.ui.imgcompress.PdfViewer
import app.zoomable.ZoomState
import com.lansavia.image.compressor.ui.image.components.zoomable.zoomable

@Composable
fun PagerPageContent(state: ShowcaseState, index: Int) {
    // Reading by index lets paging load around this page; the item stays null until loaded, and
    // the page draws nothing.
    val revisionEntity = state.revisions[index]
    if (revisionEntity != null) {
        // A null path is passed to the PDF viewer as an empty string.
        if (revisionEntity.mimeType == "application/pdf") {
            PdfViewer(null, revisionEntity.path ?: "", null)
        } else {
            val velocityDecay = exponentialDecay<Offset>()
            // remember keeps this page's zoom across recompositions; the decay built on later
            // passes is ignored.
            val zoomState = remember { ZoomState(5f, Size.Zero, velocityDecay) }
            PageImage(
                { revisionEntity.path },
                Modifier.fillMaxSize().zoomable(zoomState),
                null,
                ContentScale.Fit,
            )
        }
    }
}
