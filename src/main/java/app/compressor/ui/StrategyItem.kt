/*
 * Shows the strategy chooser as an overlay dialog holding a label, an optional page size and an
 * aspect ratio.
 */
package app.compressor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import app.convert.PageSize2

/**
 * Dialog entry whose result is an [Event].
 */
class StrategyItem(
    val label: String,
    val state: PageSize2?,
    val aspectRatio: Float?,
) : Overlay<Event> {

    @Composable
    override fun Content(scope: OverlayNavigator<Event>) {
        // The empty dismiss handler means back presses and outside taps do not finish the overlay.
        Dialog(onDismissRequest = {}) {
            StrategyDialogContent(this, scope)
        }
    }
}
