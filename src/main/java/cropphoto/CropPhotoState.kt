/*
 * Snapshot the presenter hands to the UI: the image path, the selected ratio, the crop state
 * object and the sink for all events.
 */
package cropphoto

import app.convert.Option
import app.crop.CropState
import com.slack.circuit.runtime.CircuitUiState

data class CropPhotoState(
    val path: String,
    val selectedAspectRatio: Option,
    val videoCropperState: CropState,
    val eventSink: (CropPhotoEvent) -> Unit
) : CircuitUiState
