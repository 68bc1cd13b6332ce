/*
 * Makes an element clickable with the radio-button accessibility role, using the caller's
 * interaction source and no visual indication.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

internal fun Modifier.radioButtonClickable(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier = composed {
    // With indication null, pressed and hover states reach only the shared interactionSource,
    // which the caller can observe.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        role = Role.RadioButton,
        onClick = onClick,
    )
}
