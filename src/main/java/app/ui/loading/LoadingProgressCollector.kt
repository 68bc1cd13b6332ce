/*
 * Mirrors a progress flow into Compose state held by the caller. The flow is collected with
 * lifecycle awareness, so collection pauses while the lifecycle is below started.
 */
package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.convert.Progress
import kotlinx.coroutines.flow.StateFlow

/** Copies every non-null value of [sourceState] into [targetState]. */
internal class LoadingProgressCollector(
    private val sourceState: StateFlow<Progress?>,
    private val targetState: MutableState<Progress?>,
) {

    @Composable
    fun Content() {
        val state = sourceState.collectAsStateWithLifecycle(initialValue = null)
        // Keyed on the value, so each distinct non-null progress restarts the effect and is
        // copied; a null leaves the target at its last progress.
        LaunchedEffect(state.value) {
            if (state.value != null) targetState.value = state.value
        }
    }
}
