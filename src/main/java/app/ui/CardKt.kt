/*
 * Wraps CardRow in a full-width clickable Surface, so a tap anywhere on the card calls onClick;
 * every slot and layout parameter passes straight through to CardRow.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The default contentPadding puts 18 dp at the sides and 17 dp at the top and bottom of the row.
 */
@Composable
internal fun Card(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    painter: Painter? = null,
    subtitle: (@Composable () -> Unit)? = null,
    showArrow: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(18.dp, 17.dp),
    onClick: () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so a card always spans the available
    // width.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    ) {
        CardRow(
            contentPadding = contentPadding,
            actions = actions,
            showArrow = showArrow,
            painter = painter,
            title = title,
            subtitle = subtitle
        )
    }
}
