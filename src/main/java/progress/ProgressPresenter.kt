/*
 * Presenter for the progress screen. It collects the repository's progress flow for one UUID, and
 * each new value re-runs PresentCoroutine to navigate or show snackbars. It returns a
 * ProgressState that carries the value and an event sink. The sink routes close requests through
 * the dialog flow.
 */
package progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.slack.circuit.runtime.presenter.Presenter
import app.ui.providers.AppLocals.LocalSnackbarHostState
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.CoroutineScope
import app.imagecompress.ImageProcessorRepository
import java.util.UUID

class ProgressPresenter(
    val navigator: Navigator,
    val uuid: UUID,
    val imageProcessorRepository: ImageProcessorRepository,
    val appScope: CoroutineScope
) : Presenter<CircuitUiState> {
    @Composable
    override fun present(): CircuitUiState {
        val scope = rememberCoroutineScope()
        val overlayHost = LocalOverlayHost.current
        val context = LocalContext.current
        val snackbarHostState = LocalSnackbarHostState.current
        // The flow is created once per UUID, not on every recomposition. Collection pauses below
        // the lifecycle's started state. Null is the value before the first emission.
        val valueState = remember(uuid) { imageProcessorRepository.observeProgress(uuid) }.collectAsStateWithLifecycle(null)
        // Keyed on the value, so every new emission cancels the previous run and starts
        // PresentCoroutine again with the fresh state.
        LaunchedEffect(valueState.value) {
            PresentCoroutine(this@ProgressPresenter, valueState, snackbarHostState, context).invoke()
        }

        return ProgressState(
            progress = valueState.value,
            eventSink = remember(scope, overlayHost, this) { ProgressEventHandler(scope, overlayHost, this) }
        )
    }
}
