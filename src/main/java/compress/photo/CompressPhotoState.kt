/*
 * Immutable snapshot that the renderer draws: the paged images with their totals, the chosen
 * option, the guide flag, and eventSink for sending actions back.
 */
package compress.photo

import androidx.paging.compose.LazyPagingItems
import app.convert.FileSize
import app.convert.Image2
import com.slack.circuit.runtime.CircuitUiState

data class CompressPhotoState(
    val images: LazyPagingItems<Image2>,
    val totalImages: Int,
    val totalSize: Long,
    val compressOption: FileSize,
    val showGuide: Boolean,
    val eventSink: (CompressEvent) -> Unit
): CircuitUiState
