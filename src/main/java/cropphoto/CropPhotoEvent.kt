/*
 * Defines the three actions the crop screen sends to its presenter's event sink.
 */
package cropphoto

import app.convert.Option
import com.slack.circuit.runtime.CircuitUiEvent

sealed interface CropPhotoEvent : CircuitUiEvent {

    data class AspectRatioChanged(val aspectRatio: Option) : CropPhotoEvent

    data object Save : CropPhotoEvent

    data object PopBackStack : CropPhotoEvent
}
