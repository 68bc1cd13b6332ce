/*
 * Shows the cancel-processing dialog and suspends until the user answers. On confirmation it
 * starts cancelling the job for the presenter's UUID and pops the progress screen at once. On
 * dismissal nothing changes.
 */
package progress

import com.slack.circuit.overlay.OverlayHost
import dialog.CancelProcessingDialog
import dialog.CancelProcessingResult
import kotlinx.coroutines.launch

internal class ObserveResultCoroutine(
    private val overlayHost: OverlayHost,
    private val presenter: ProgressPresenter
) {
    suspend operator fun invoke() {
        when (overlayHost.show(CancelProcessingDialog)) {
            CancelProcessingResult.Confirmed -> {
                // The cancel runs in the app-wide scope because the pop below removes this screen,
                // whose composition-bound scope would otherwise cut the cancel short.
                presenter.appScope.launch {
                    CancelProcessingCoroutine(presenter).invoke()
                }

                presenter.navigator.pop()
            }

            CancelProcessingResult.Dismissed -> Unit
        }
    }

    private class CancelProcessingCoroutine(
        private val presenter: ProgressPresenter
    ) {
        suspend operator fun invoke() {
            presenter.imageProcessorRepository.cancel(presenter.uuid)
        }
    }
}
