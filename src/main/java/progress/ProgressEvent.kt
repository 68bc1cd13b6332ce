/*
 * UI events that the progress screen sends to its presenter. Closing is the only one.
 */
package progress

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface ProgressEvent : CircuitUiEvent {
    data object CloseEvent : ProgressEvent {
        override fun toString() = "Close"
    }
}
