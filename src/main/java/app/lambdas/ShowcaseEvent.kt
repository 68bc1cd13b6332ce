/*
 * Events the showcase UI sends to its presenter: going back, or sharing a revision that may be
 * null.
 */
package app.lambdas

import app.convert.RevisionEntity
import com.slack.circuit.runtime.CircuitUiEvent

sealed interface ShowcaseEvent : CircuitUiEvent {

    data object PopBackStack : ShowcaseEvent

    data class Share(val revisionEntity: RevisionEntity?) : ShowcaseEvent
}
