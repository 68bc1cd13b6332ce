/*
 * Lays out one card line: an optional leading icon with a title and optional subtitle, then
 * optional action widgets, then an optional trailing arrow. The text block takes whatever width
 * the actions and arrow leave, so they stay at the end of the row. Icon sizes come from
 * LocalDimens.current, and text styles and colours reach the slots through composition locals
 * rather than being passed to them.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ads.adaptive.LocalThemeState as LocalDimens

@Composable
internal fun CardRow(
    contentPadding: PaddingValues,
    actions: (@Composable RowScope.() -> Unit)?,
    showArrow: Boolean,
    painter: Painter?,
    title: @Composable () -> Unit,
    subtitle: (@Composable () -> Unit)?,
) {
    // Spacing of 5 dp separates the text block, the actions row and the arrow; a part that is not
    // emitted leaves no gap.
    Row(
        modifier = Modifier.padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes this box fill the width left after the unweighted actions and arrow are
        // measured, so a long title is squeezed rather than pushing them off the row.
        Box(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (painter != null) {
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(LocalDimens.current.iconSize)
                    )
                    // The 14 dp gap is only added with an icon, so a title without one starts
                    // right at the padding edge.
                    Spacer(modifier = Modifier.width(14.dp))
                }
                Column {
                    ProvideTextStyle(MaterialTheme.typography.titleSmall, content = title)
                    if (subtitle != null) {
                        // The subtitle gets the smaller bodySmall style and the muted
                        // onSurfaceVariant colour; the title keeps the ambient content colour.
                        CompositionLocalProvider(
                            LocalTextStyle provides MaterialTheme.typography.bodySmall,
                            LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant
                        ) {
                            subtitle()
                        }
                    }
                }
            }
        }
        if (actions != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
        if (showArrow) {
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(LocalDimens.current.arrowIconSize),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
