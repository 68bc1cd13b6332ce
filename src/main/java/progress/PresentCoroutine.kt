/*
 * Reacts to the latest WorkManager state of the observed job. Success clears the stack down to the
 * image picker and opens the result screen. Cancellation and failure each show a snackbar. A null
 * value (nothing emitted yet), ENQUEUED and any other state change nothing. It is meant to be
 * re-run on every new progress value.
 */
package progress

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.work.WorkInfo.State.CANCELLED
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import app.screen.ImagePickerScreen
import app.screen.ResultScreen
import com.lansavia.image.compressor.R
import com.slack.circuit.runtime.popUntil
import kotlinx.coroutines.launch
import app.convert.Progress

internal class PresentCoroutine(
    private val presenter: ProgressPresenter,
    private val valueState: State<Progress?>,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) {
    suspend operator fun invoke() {
        // A null progress and every state not listed, such as RUNNING or BLOCKED, fall through
        // without effect.
        when (valueState.value?.state) {
            null, ENQUEUED -> Unit
            SUCCEEDED -> {
                // Drop everything above the image picker, then show the result.
                presenter.navigator.popUntil { it is ImagePickerScreen }
                presenter.navigator.goTo(ResultScreen(presenter.uuid))
            }

            // showSnackbar suspends until the snackbar is dismissed. Launching it in the app scope
            // lets this call return at once, and the message is not cut off when the effect
            // restarts or the screen leaves composition.
            CANCELLED -> presenter.appScope.launch {
                ShowSecondMessage(snackbarHostState, context).invoke()
            }

            FAILED -> presenter.appScope.launch {
                ShowFirstMessage(snackbarHostState, context).invoke()
            }

            else -> Unit
        }
    }

    private class ShowFirstMessage(
        private val snackbarHostState: SnackbarHostState,
        private val context: Context
    ) {
        /**
         * Shows the generic error text and is used for FAILED.
         */
        suspend operator fun invoke() = snackbarHostState.showSnackbar(context.getString(R.string.msg_error_notification))
    }

    private class ShowSecondMessage(
        private val snackbarHostState: SnackbarHostState,
        private val context: Context
    ) {
        /**
         * Shows the work-cancelled text and is used for CANCELLED.
         */
        suspend operator fun invoke() =
            snackbarHostState.showSnackbar(context.getString(R.string.msg_work_cancelled))
    }
}
