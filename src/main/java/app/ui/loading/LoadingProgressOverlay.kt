/*
 * Shows a non-dismissable dialog whose indicator follows a progress flow. The remembered state
 * starts as null, which gives an indeterminate spinner. LoadingProgressCollector then fills it
 * from the flow, and ProgressIndicatorContent switches to a determinate ring with a count.
 */
package app.ui.loading

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.convert.Progress
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.flow.StateFlow

class LoadingProgressOverlay(
    private val state: StateFlow<Progress?>,
) : Overlay<Unit> {

    @Composable
    override fun Content(navigator: OverlayNavigator<Unit>) {
        val progress = remember { mutableStateOf<Progress?>(null) }
        LoadingProgressCollector(state, progress).Content()
        Dialog(onDismissRequest = {}) {
            Surface { ProgressIndicatorContent(progress) }
        }
    }
}
