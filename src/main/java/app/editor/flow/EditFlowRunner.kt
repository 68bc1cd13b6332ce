package app.editor.flow

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.editor.presenter.AssistedEditPhotoPresenter
import app.screen.ProgressScreen
import com.slack.circuit.overlay.OverlayHost
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * Starts the edit work through [apply] and opens its progress screen; a failure to start is shown
 * in the snackbar and the editor stays open.
 */
class EditFlowRunner(
    private val host: AssistedEditPhotoPresenter,
    private val apply: suspend () -> UUID,
    private val useCase: OverlayHost,
    private val resources: SnackbarHostState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uuid = try {
            apply()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            resources.showSnackbar(e.message ?: e.toString())
            return
        }
        host.navigator.goTo(ProgressScreen(uuid))
    }
}
