/*
 * Navigation and intro-completion events sent from the compare UI.
 */
package app.compare

import com.slack.circuit.runtime.CircuitUiEvent

public sealed interface CompareEvent : CircuitUiEvent {
    public data object PopBackStack : CompareEvent

    public data object IntroFinished : CompareEvent
}
