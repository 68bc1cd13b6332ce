/*
 * Defines the single user action the first intro screen can send.
 */
package ui.intro.first

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface IntroFirstEvent : CircuitUiEvent {
    data object Continue : IntroFirstEvent
}
