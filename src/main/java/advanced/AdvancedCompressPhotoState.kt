/*
 * Holds one frame of the compress-photo screen: the paged images, the current choices and totals,
 * an optional single preview image, and eventSink for events back to the presenter.
 */
package advanced

import androidx.paging.compose.LazyPagingItems
import com.slack.circuit.runtime.CircuitUiState
import app.convert.Image2
import app.convert.ImageFormat
import app.convert.PageSize2

public data class AdvancedCompressPhotoState(
    val images: LazyPagingItems<Image2>,
    val selectedResolution: PageSize2,
    val selectedImageFormat: ImageFormat,
    val totalImages: Int,
    val totalSize: Long,
    val saveEXIF: Boolean,
    val image: Image2?,
    val quality: Float,
    val eventSink: (AdvancedCompressPhotoEvent) -> Unit,
) : CircuitUiState
