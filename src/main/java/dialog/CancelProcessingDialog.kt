/*
 * Shows a Circuit overlay dialog that resolves to Confirmed or Dismissed. The confirm button
 * finishes with Confirmed, while the other button, a back press or a tap outside all finish with
 * Dismissed. The caller therefore stops the work only on an explicit confirmation.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lansavia.image.compressor.R
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

enum class CancelProcessingResult { Confirmed, Dismissed }

/** Asks whether to stop the running work; dismissing keeps it running. */
object CancelProcessingDialog : Overlay<CancelProcessingResult> {
    @Composable
    override fun Content(navigator: OverlayNavigator<CancelProcessingResult>) {
        AlertDialog(
            onDismissRequest = { navigator.finish(CancelProcessingResult.Dismissed) },
            confirmButton = {
                TextButton(onClick = { navigator.finish(CancelProcessingResult.Confirmed) }) {
                    // This button carries the stop label. Finishing here returns Confirmed to
                    // whoever awaits the overlay.
                    Text(stringResource(R.string.cancel_processing_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { navigator.finish(CancelProcessingResult.Dismissed) }) {
                    Text(stringResource(R.string.cancel_processing_continue))
                }
            },
            title = { Text(stringResource(R.string.cancel_processing_title)) },
            text = { Text(stringResource(R.string.cancel_processing_text)) },
        )
    }
}
