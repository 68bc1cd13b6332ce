package advanced

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.convert.Image2
import app.convert.ImageFormat
import app.convert.PageSize2
import app.screen.CropPhotoScreen
import app.screen.CropResult
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.GoToNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What the advanced compress screen sends to its presenter. */
sealed interface AdvancedCompressPhotoEvent : CircuitUiEvent {
    data object PopBackStack : AdvancedCompressPhotoEvent

    /** Starts the work with the current choices. */
    data object Save : AdvancedCompressPhotoEvent

    /** Opens the crop screen for the one previewed image. */
    data object Crop : AdvancedCompressPhotoEvent

    data class ResolutionChanged(val resolution: PageSize2) : AdvancedCompressPhotoEvent

    data class ImageFormatChanged(val imageFormat: ImageFormat) : AdvancedCompressPhotoEvent

    /** Quality on the 0..1 scale. */
    data class QualityChanged(val quality: Float) : AdvancedCompressPhotoEvent

    data class SaveExifChanged(val saveExif: Boolean) : AdvancedCompressPhotoEvent
}

/**
 * The screen's event sink. Events write the presenter's states; Save reads them when it runs and
 * starts the work, then opens its progress.
 */
class AdvancedCompressPhotoEventHandler(
    private val presenter: AdvancedCompressPhotoPresenter,
    private val scope: CoroutineScope,
    private val image: Image2?,
    private val cropNavigator: GoToNavigator,
    private val context: Context,
    private val overlayHost: OverlayHost,
    private val snackbarHostState: SnackbarHostState,
    private val selectedResolution: MutableState<PageSize2>,
    private val cropResultState: MutableState<CropResult?>,
    private val selectedImageFormat: MutableState<ImageFormat>,
    private val quality: MutableFloatState,
    private val saveExif: MutableState<Boolean>,
) : (AdvancedCompressPhotoEvent) -> Unit {
    override fun invoke(event: AdvancedCompressPhotoEvent) {
        when (event) {
            AdvancedCompressPhotoEvent.PopBackStack -> presenter.navigator.pop()
            AdvancedCompressPhotoEvent.Save -> scope.launch {
                presenter.runPresentation({
                    presenter.startWork(cropResultState.value, selectedResolution.value, selectedImageFormat.value, quality.floatValue, saveExif.value)
                }, overlayHost, snackbarHostState, context)
            }
            // Only one image can be cropped; with several there is no preview image.
            AdvancedCompressPhotoEvent.Crop -> image?.let { cropNavigator.goTo(CropPhotoScreen(it.path, cropResultState.value)) }
            is AdvancedCompressPhotoEvent.ResolutionChanged -> selectedResolution.value = event.resolution
            is AdvancedCompressPhotoEvent.ImageFormatChanged -> selectedImageFormat.value = event.imageFormat
            is AdvancedCompressPhotoEvent.QualityChanged -> quality.floatValue = event.quality
            is AdvancedCompressPhotoEvent.SaveExifChanged -> saveExif.value = event.saveExif
        }
    }
}
