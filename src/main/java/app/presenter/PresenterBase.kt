package app.presenter

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.imagecompress.ImageProcessorRepository
import app.screen.ProgressScreen
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Presenter of a photo tool screen: it starts the tool's background work and follows it. */
abstract class PresenterBase<S : CircuitUiState> : Presenter<S> {
    abstract val navigator: Navigator
    abstract val imageProcessorRepository: ImageProcessorRepository
    abstract val appScope: CoroutineScope
    abstract val totalImages: Int

    /**
     * Starts the work with [startWork] (which loads the images and enqueues it) in the app's scope,
     * so leaving the screen does not stop it, then opens the work's progress. The tools also hand
     * over their overlay host, snackbar and context; starting needs none of them.
     */
    suspend fun runPresentation(startWork: suspend () -> UUID, overlayHost: OverlayHost, snackbarHostState: SnackbarHostState, context: Context) {
        val uuid = appScope.async { startWork() }.await()
        navigator.goTo(ProgressScreen(uuid))
    }
}
