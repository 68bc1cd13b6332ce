/*
 * Turns UI events into presenter actions. Close starts the cancel-confirmation flow in the given
 * scope, so the event sink itself never suspends.
 */
package progress

import com.slack.circuit.overlay.OverlayHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProgressEventHandler(
    private val scope: CoroutineScope,
    private val overlayHost: OverlayHost,
    private val presenter: ProgressPresenter
) : (ProgressEvent) -> Unit {
    override fun invoke(event: ProgressEvent) {
        when (event) {
            // The dialog suspends, so it runs in its own coroutine. That coroutine ends if the
            // scope is cancelled.
            ProgressEvent.CloseEvent -> scope.launch {
                ObserveResultCoroutine(overlayHost, presenter).invoke()
            }
        }
    }
}
