/*
 * Carries only the event callback; the settings UI reads no other state.
 */
package ui.settings

import com.slack.circuit.runtime.CircuitUiState

data class SettingsState(val eventSink: (SettingsEvent) -> Unit) : CircuitUiState
