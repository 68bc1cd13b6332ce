/*
 * UI state carrying only the callback the screen uses to send events.
 */
package language

import com.slack.circuit.runtime.CircuitUiState

data class LanguageState(
    val eventSink: (LanguageEvent) -> Unit,
) : CircuitUiState
