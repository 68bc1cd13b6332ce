package app.ui.sections

import app.convert.FileSize
import app.convert.Image2
import app.convert.ImageFormat
import androidx.paging.compose.LazyPagingItems as LazyItems
import com.slack.circuit.runtime.CircuitUiState as ScreenState

/**
 * Built on each composition. selectedCompressOption stays null until a compression option is
 * chosen.
 */
public data class ConvertPhotoFormatState(public val images: LazyItems<Image2>, public val selectedCompressOption: FileSize?, public val selectedImageFormat: ImageFormat, public val totalImages: Int, public val totalSize: Long, public val eventSink: (ConvertEvent) -> Unit) : ScreenState
