package app.compressor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.content.Content
import app.content.ContentHost
import app.convert.ResizeOption

/**
 * Dialog entry whose result is an [Event].
 */
class StrategyItem(
    val label: String,
    val state: ResizeOption,
    val aspectRatio: Float?,
) : Content<Event> {

    @Composable
    override fun Show(scope: ContentHost.Scope) {
        // The empty dismiss handler ignores back presses and outside taps, so these never produce
        // a result.
        Dialog(onDismissRequest = {}) {
            StrategyDialogContent(this, scope)
        }
    }
}
