/*
 * Lays out a clickable slot of fixed height with a smaller inner box at its bottom that holds the
 * optional icon and the label. The background arrives as State, so its value is read only while
 * drawing, and the icon and text colors come from whatever LocalContentColor the caller provides.
 */
package app.crop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import app.ads.adaptive.LocalThemeState as LocalAppDimensions

// Content of TonalButton: optional icon above the label on an animated background.
@Composable
internal fun ButtonContent(
    onClick: () -> Unit,
    width: Float,
    background: State<Color>,
    icon: Painter?,
    label: String,
) {
    // The whole 49dp box is the click target, so a tap in the space above the inner box still
    // triggers onClick.
    Box(
        modifier = Modifier
            .height(49.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.BottomCenter
    ) {
        // width acts as an aspect ratio under a 50dp width cap: 1f gives a box of at most 50x50,
        // and 2f gives one of at most 50x25. Compose requires the ratio to be greater than zero.
        Box(
            modifier = Modifier
                .widthIn(max = 50.dp)
                .aspectRatio(width)
                .clip(MaterialTheme.shapes.extraSmall)
                .drawBehind {
                    drawRect(background.value)
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (icon != null) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(LocalAppDimensions.current.iconSize)
                    )
                }

                // The spacer is added even when icon is null, so the 2dp gap above the label is
                // always present.
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
