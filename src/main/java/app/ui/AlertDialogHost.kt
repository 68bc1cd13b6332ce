/*
 * Shows caller-supplied column content in a Material 3 DropdownMenu that is open while showDialog
 * is true and closes through onDismissRequest. The theme is overridden around the menu so that the
 * shape parameter, by default the theme's extra large shape, becomes the menu's outline.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    showDialog: Boolean,
    shape: CornerBasedShape = MaterialTheme.shapes.extraLarge,
    onDismissRequest: () -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // The menu takes its shape from the theme's extra small shape.
    MaterialTheme(shapes = MaterialTheme.shapes.copy(extraSmall = shape)) {
        // backgroundColor is appended after the modifier chain the caller passed in.
        DropdownMenu(
            expanded = showDialog,
            onDismissRequest = onDismissRequest,
            modifier = modifier.background(backgroundColor),
            offset = offset,
            content = content
        )
    }
}
