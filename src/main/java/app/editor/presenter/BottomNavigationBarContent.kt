/*
 * Lays out one action button per bottom-bar item and sends each button's event to the given
 * handler.
 */
package app.editor.presenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.ActionButton

@Composable
internal fun RowScope.BottomNavigationBarContent(
    isBatchEdit: Boolean,
    onEvent: (EditEvent) -> Unit,
) {
    // When `isBatchEdit` is true, only the Crop button is disabled. When it is false, every button
    // is enabled.
    bottomBarItems.forEach { action ->
        ActionButton(
            action = action,
            // Cropping is not available while editing a batch of images
            enabled = action.event != EditEvent.Crop || isBatchEdit.not(),
            onClick = { onEvent(action.event as EditEvent) },
        )
    }
}
