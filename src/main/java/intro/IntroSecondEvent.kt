/*
 * Defines the events that the second intro screen can send to its presenter; Continue is the only
 * one.
 */
package intro

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface IntroSecondEvent : CircuitUiEvent {

    object Continue : IntroSecondEvent {

        /**
         * Continue is an object, so equality comes down to type, and the hash and text can be
         * constants.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Continue) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return -1098568672
        }

        override fun toString(): String {
            return "Continue"
        }
    }
}
