/*
 * Shows an indeterminate spinner in a dialog; the dismiss callback is empty, so back presses and
 * outside taps do not close it.
 */
package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

object LoadingOverlayPreview : Overlay<Unit> {

    @Composable
    override fun Content(navigator: OverlayNavigator<Unit>) {
        Dialog(onDismissRequest = {}, content = OverlayComposables.progressContent)
    }
}
