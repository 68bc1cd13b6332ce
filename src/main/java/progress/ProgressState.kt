/*
 * UI state for the progress screen: the latest progress value, which is null before the first
 * emission, and the sink for its events.
 */
package progress

import com.slack.circuit.runtime.CircuitUiState
import app.convert.Progress

internal data class ProgressState(
    val progress: Progress?,
    val eventSink: (ProgressEvent) -> Unit
) : CircuitUiState
