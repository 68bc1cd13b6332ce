/*
 * Data for one bottom-bar button: icon, label, Circuit event, premium flag, test tag.
 */
package app.ui

import com.slack.circuit.runtime.CircuitUiEvent

data class BottomBarAction(
    val iconId: Int,
    val labelId: Int,
    val event: CircuitUiEvent,
    val isPremium: Boolean = false,
    val testTag: String? = null
)
