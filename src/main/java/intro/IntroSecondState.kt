/*
 * Carries the UI state of the second intro screen, which holds only the event sink that the UI
 * calls. Equality and hash come from the sink alone. The handler class does not override equals,
 * so two states are equal only when they share the same handler instance.
 */
package intro

import com.slack.circuit.runtime.CircuitUiState

class IntroSecondState(
    val eventSink: (IntroSecondEvent) -> Unit
) : CircuitUiState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IntroSecondState) {
            return false
        }
        if (eventSink != other.eventSink) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return eventSink.hashCode()
    }

    override fun toString(): String {
        return "IntroSecondState(eventSink=" + eventSink + ")"
    }
}
