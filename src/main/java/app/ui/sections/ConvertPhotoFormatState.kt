/*
 * Immutable snapshot that the UI renders: paged images, the current selections, totals and the
 * sink for user events. A null compression option means none is chosen.
 */
package app.ui.sections

import app.convert.FileSize
import app.convert.Image2
import app.convert.ImageFormat
import androidx.paging.compose.LazyPagingItems
import com.slack.circuit.runtime.CircuitUiState

public data class ConvertPhotoFormatState(public val images: LazyPagingItems<Image2>, public val selectedCompressOption: FileSize?, public val selectedImageFormat: ImageFormat, public val totalImages: Int, public val totalSize: Long, public val eventSink: (ConvertEvent) -> Unit) : CircuitUiState
