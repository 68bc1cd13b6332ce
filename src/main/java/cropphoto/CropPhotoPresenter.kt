/*
 * Builds the crop screen's state on each composition from three remembered parts: a crop state, a
 * selected ratio that starts at Free, and an event handler that shares both.
 */
package cropphoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import app.convert.Option
import app.crop.rememberCropState
import app.screen.CropResult
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class CropPhotoPresenter(
    val navigator: Navigator,
    private val path: String,
    private val screenState: CropResult?
) : Presenter<CropPhotoState> {

    @Composable
    override fun present(): CropPhotoState {

        // With no earlier result the initial-rect provider is null; otherwise it builds a Rect
        // from the saved start, top, end and bottom.
        val videoCropperState = rememberCropState(screenState?.let { crop ->
            { Rect(crop.start, crop.top, crop.end, crop.bottom) }
        })

        val selectedAspectRatioState = remember {
            mutableStateOf<Option>(Option.Free)
        }

        // The handler is rebuilt only when the presenter or the crop-state instance changes. It
        // holds the MutableState itself, so ratio changes need no new handler.
        val eventSink = remember(
            key1 = this,
            key2 = videoCropperState
        ) {
            CropPhotoEventHandler(presenter = this, videoCropperState, selectedAspectRatioState)
        }

        return CropPhotoState(
            path = path,
            videoCropperState = videoCropperState,
            selectedAspectRatio = selectedAspectRatioState.value,
            eventSink = eventSink
        )
    }


}
