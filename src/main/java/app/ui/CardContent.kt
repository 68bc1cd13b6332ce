/*
 * Draws a card body as layers in one Box: header media clipped to the theme's small shape, a faint
 * scrim, then an icon, an optional subtitle and actions placed over them. The class holds these
 * slots and is called like a function.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.widgets.Backdrop

class CardContent(
    val header: Any?,
    val icon: @Composable () -> Unit,
    val subtitle: (@Composable () -> Unit)?,
    val actions: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Box paints its children in order, so the media is at the bottom and each later child
        // draws over it.
        Box(Modifier.padding(18.dp)) {
            CardMedia(
                remember(header) { ValueAction(header, 0) },
                Modifier.fillMaxSize().clip(MaterialTheme.shapes.small),
            )
            // Light scrim over the media so the overlaid content stays readable.
            Backdrop(
                Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.1f), RectangleShape),
            )

            // This padding adds to the outer 18dp, so the overlays sit 35dp (18 + 17) inside the
            // card edge, while the media and scrim stop at 18dp.
            Box(Modifier.fillMaxSize().padding(17.dp)) {
                icon()

                if (subtitle != null) {
                    Box(Modifier.align(Alignment.TopEnd)) {
                        subtitle.invoke()
                    }
                }

                Box(Modifier.align(Alignment.BottomCenter)) {
                    actions()
                }
            }
        }
    }
}
