/*
 * Runs an EditFlowRunner as the block of coroutineScope, so the call suspends until the runner and
 * any child coroutines it starts have finished. The runner gets this presenter, the overlay and
 * snackbar hosts, the context and an apply lambda. The lambda loads images and passes them to the
 * image processor.
 */
package app.editor.presenter

import android.content.Context
import androidx.compose.runtime.MutableState
import app.convert.FileSize
import app.convert.ResizeMode
import app.editor.flow.EditFlowRunner
import app.editor.session.EditSession
import app.screen.CropResult
import com.slack.circuit.overlay.OverlayHost
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.coroutineScope

suspend fun AssistedEditPhotoPresenter.presentEditFlow(
    context: Context,
    useCase: OverlayHost,
    resources: SnackbarHostState,
    optionsState: MutableState<FileSize?>,
    editState: MutableState<EditSession?>,
    cropState: MutableState<CropResult?>,
    toolState: MutableState<ResizeMode?>,
) {
    coroutineScope(
        EditFlowRunner(
            host   = this@presentEditFlow,
            apply  = {
                val processor = imageProcessorRepository
                // With no selected items, every image is loaded
                val images = if (imageIds.isEmpty()) imagePickerRepository.getAllImages() else imagePickerRepository.getImagesById(imageIds)
                processor.process(images, optionsState.value, cropState.value, editState.value?.pageSize, toolState.value)
            },
            useCase     = useCase,
            resources   = resources,
            context     = context,
        )
    )
}
