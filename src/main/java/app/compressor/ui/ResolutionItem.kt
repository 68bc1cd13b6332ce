package app.compressor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.compressor.EditSession
import app.content.Content
import app.content.ContentHost
import app.convert.ResizeOption

/**
 * Dialog entry for the resolution buttons row; its result is a [ResizeAction].
 */
class ResolutionItem(val resolution: EditSession, val state: ResizeOption.Custom) : Content<ResizeAction> {

    @Composable
    override fun Show(scope: ContentHost.Scope) {
        // Back presses and outside taps finish the scope with ResizeAction.Dismiss, so the caller
        // always receives a result.
        Dialog(onDismissRequest = { scope.finish(ResizeAction.Dismiss) }) {
            ResolutionDialogContent(scope, this)
        }
    }
}
