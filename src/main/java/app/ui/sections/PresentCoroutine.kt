/*
 * Runs one conversion for the Continue event. run hands LoadImagesCoroutine's run to the
 * presenter's runPresentation, together with the overlay host, the snackbar state and the context.
 * The load step uses the same source rule as the paged list: the listed ids, or every image when
 * the list is empty.
 */
package app.ui.sections

import android.content.Context
import app.convert.FileSize
import app.convert.ImageFormat
import com.slack.circuit.overlay.OverlayHost
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState

class PresentCoroutine(private val presenter: ConvertPhotoFormatPresenter, private val context: Context, private val navigator: OverlayHost, private val resources: SnackbarHostState, private val imageFormatState: MutableState<ImageFormat>, private val compressOptionState: MutableState<FileSize?>) {
    
    suspend fun run() {
        val coroutine = LoadImagesCoroutine(presenter, imageFormatState, compressOptionState)
        presenter.runPresentation(coroutine::run, navigator, resources, context)
    }
    
    /**
     * Holds the state objects rather than their values, so the format and option are read when run
     * executes, not when Continue was sent.
     */
    class LoadImagesCoroutine(private val presenter: ConvertPhotoFormatPresenter, private val imageFormatState: MutableState<ImageFormat>, private val compressOptionState: MutableState<FileSize?>) {
        
        // Loads the chosen images (or all of them when none were chosen) and converts them with the current options.
        suspend fun run() =
            presenter.imageProcessorRepository.convertImages(if (presenter.imageIds.isNotEmpty()) presenter.imagePickerRepository.getImagesById(presenter.imageIds) else presenter.imagePickerRepository.getAllImages(), imageFormatState.value, compressOptionState.value)
    }
}
