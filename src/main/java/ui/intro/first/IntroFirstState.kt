/*
 * Holds only the callback the UI uses to send events upward.
 */
package ui.intro.first

import com.slack.circuit.runtime.CircuitUiState

data class IntroFirstState(
    val eventSink: (IntroFirstEvent) -> Unit
) : CircuitUiState
