/*
 * Draws a clickable card that shows a file-size label and a description, with an AnimatedIndicator
 * at the end that follows enabled. The enabled flag drives three things at once: the animated
 * container color, the primary-colored border and the indicator state. A LoadingIndicator appears
 * next to the size label only for custom sizes, and only when AppLocals.LocalIsDark.current is
 * false.
 */
package app.crop

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.convert.FileSize
import app.labels.FileSizeLabel
import app.ui.providers.AppLocals
import app.ui.AnimatedIndicator
import app.ui.LoadingIndicator

@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    size: FileSize,
    text: String,
    enabled: Boolean,
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit
) {
    // The value is read from AppLocals.LocalIsDark, and its only use is to decide whether the
    // LoadingIndicator is shown.
    val isCompactWidth = AppLocals.LocalIsDark.current
    val containerColor = if (enabled) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
    // This is kept as State so that it is read inside drawBehind, which means each animation frame
    // between primaryContainer and surfaceVariant redraws the card without recomposing it.
    val background = animateColorAsState(containerColor, label = "ContainerColor")

    // The clip comes before drawBehind and the border, so the background fill is cut to the same
    // shape that the border outlines.
    Box(
        modifier = modifier
            .clip(shape)
            .drawBehind {
                drawRect(background.value)
            }
            // Border only while selected
            .then(
                if (enabled) {
                    Modifier.border(1.5.dp, MaterialTheme.colorScheme.primary, shape)
                } else {
                    Modifier
                }
            )
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 19.dp, vertical = 19.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the indicator leaves free, so a long
            // description wraps instead of pushing AnimatedIndicator off the card.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = FileSizeLabel.label(size),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Both conditions must hold, so a custom size shows no indicator while the
                    // local value is true.
                    if (size.isCustom && isCompactWidth == false) {
                        Spacer(modifier = Modifier.width(8.dp))
                        LoadingIndicator()
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            AnimatedIndicator(enabled = enabled)
        }
    }
}
