package app.compressor.ui

import app.convert.ResizeMode

/**
 * Result reported by [StrategyItem].
 */
sealed interface Event {
    /**
     * This is the only result. Unlike ResizeAction, there is no dismiss case.
     */
    data class Save(val strategy: ResizeMode) : Event
}
