/*
 * Shows the save overlay seeded with the current file size option and suspends until the user
 * picks an action.
 */
package app.editor.presenter

import androidx.compose.runtime.MutableState
import app.compressor.ui.OverlayAction
import app.compressor.ui.SaveOverlayRenderer
import app.convert.FileSize
import com.slack.circuit.overlay.OverlayHost

suspend fun AssistedEditPhotoPresenter.processResultStep(
    useCase: OverlayHost,
    resultState: MutableState<FileSize?>,
) {
    when (val action = useCase.show(SaveOverlayRenderer(resultState.value))) {
        is OverlayAction.Save -> {
            resultState.value = action.option
        }

        // Dismissing keeps the previous option unchanged.
        OverlayAction.Dismiss -> Unit
    }
}
