package processing

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.imagecompress.ImageProcessorRepository
import app.screen.ProgressScreen
import app.ui.loading.LoadingOverlayPreview
import com.lansavia.image.compressor.R
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * A tool's presenter that starts background work on the selected images: the navigator that
 * moves on to the progress, the app's scope, how many images were chosen and the processor.
 */
abstract class ImageProcessingPresenter<S : CircuitUiState> : Presenter<S> {
    abstract fun getNavigator(): Navigator

    abstract fun getScope(): CoroutineScope

    /** How many images the tool works on. */
    abstract fun getPosition(): Int

    abstract fun getImageProcessorRepository(): ImageProcessorRepository
}

/**
 * Reads the images and starts the work ([loadImages] returns the work's id) under a loading
 * overlay, then opens the work's progress. A failure to start shows a snackbar and stays.
 */
suspend fun runCompressCoroutine(
    host: ImageProcessingPresenter<*>,
    loadImages: suspend () -> UUID,
    overlayHost: OverlayHost,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    val uuid = try {
        coroutineScope {
            val loading = launch { overlayHost.show(LoadingOverlayPreview) }
            try {
                loadImages()
            } finally {
                loading.cancel()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        snackbarHostState.showSnackbar(context.getString(R.string.msg_error_notification))
        return
    }
    host.getNavigator().goTo(ProgressScreen(uuid))
}
