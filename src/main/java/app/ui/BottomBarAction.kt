package app.ui

import app.event.ScreenEvent

/**
 * isPremium has a visible effect only while the item is disabled. testTag is null by default.
 */
data class BottomBarAction(
    val iconId: Int,
    val labelId: Int,
    val event: ScreenEvent,
    val isPremium: Boolean = false,
    val testTag: String? = null
)
