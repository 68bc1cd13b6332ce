/*
 * Lays out the inside of an option card as a row: a tinted icon tile on the left, then a column
 * with the label, an optional badge dot and the description. Padding comes from defaultPadding and
 * the tile is drawn by OptionItemIcon, both in OptionItem.kt, so spacing and icon size are shared
 * with that file.
 */
package t9

import E8.BadgeDot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ItemCardContent(
    containerColor: Color,
    icon: Painter,
    iconTint: Color,
    description: String,
    label: String,
    hasBadge: Boolean,
    isDisabled: Boolean,
) {
    Row(
        modifier = Modifier.padding(defaultPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tile's shadow uses the card's container color at 40% opacity, so its glow matches
        // the card it sits on.
        OptionItemIcon(
            icon = icon,
            contentColor = containerColor,
            backgroundColor = iconTint,
            shadowColor = containerColor.copy(alpha = 0.4f)
        )
        Spacer(modifier = Modifier.width(14.dp))
        Column {
            // 왼쪽 제목 섹션
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )
                // The 10dp gap stays even when no badge follows it; the dot shows only when
                // hasBadge is true and isDisabled is false.
                Spacer(modifier = Modifier.width(10.dp))
                if (hasBadge && !isDisabled) {
                    BadgeDot()
                }
            }
            Spacer(modifier = Modifier.height(4.dp))

            // 설명
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
