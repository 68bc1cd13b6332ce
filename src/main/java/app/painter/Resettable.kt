package app.painter

import app.core.Component

/**
 * An interface that provides a way to reset its state.
 */
interface Resettable : Component {

    /**
     * Resets the state.
     */
    fun reset()
}
