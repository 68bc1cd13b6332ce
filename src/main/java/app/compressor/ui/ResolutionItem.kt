/*
 * Shows the resolution chooser as an overlay dialog. The item holds an optional session and custom
 * page size, and the dialog content receives the navigator together with this item.
 */
package app.compressor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.editor.session.EditSession
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import app.convert.PageSize2

/**
 * Dialog entry for the resolution buttons row; its result is a [ResizeAction].
 */
class ResolutionItem(val session: EditSession?, val pageSize: PageSize2.Custom?) : Overlay<ResizeAction> {

    @Composable
    override fun Content(scope: OverlayNavigator<ResizeAction>) {
        // Back presses and outside taps finish the overlay with Dismiss.
        Dialog(onDismissRequest = { scope.finish(ResizeAction.Dismiss) }) {
            ResolutionDialogContent(scope, this)
        }
    }
}
