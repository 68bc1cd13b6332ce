package app.evteno

import com.slack.circuit.runtime.CircuitUiEvent

/** The history list's events (handled by ImagePickerEventHandler kind 1). */
sealed interface EvteNoEvent : CircuitUiEvent {
    data object PopBackStack : EvteNoEvent

    /** A result was tapped; [imageId] is its revision id. */
    data class ImageClicked(val imageId: Long) : EvteNoEvent
}
