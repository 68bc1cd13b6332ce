package intro

import ga.b_2

sealed interface IntroSecondEvent : b_2 {

    /**
     * This is a singleton event: equals accepts only Continue, and the hash is a fixed constant.
     */
    object Continue : IntroSecondEvent {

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
