/*
 * User actions the convert screen sends to its event sink; a null compression option resets that
 * selection to its initial null.
 */
package app.ui.sections

import app.convert.FileSize
import app.convert.ImageFormat
import com.slack.circuit.runtime.CircuitUiEvent

sealed interface ConvertEvent : CircuitUiEvent {

    data class CompressOptionChanged(val compressOption: FileSize?) : ConvertEvent

    data object Continue : ConvertEvent

    data class ImageFormatChanged(val imageFormat: ImageFormat) : ConvertEvent

    data object PopBackStack : ConvertEvent
}
