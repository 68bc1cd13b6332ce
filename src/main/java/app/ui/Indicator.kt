/*
 * Draws controls that show a checked state. AnimatedIndicator draws a circular badge whose fill
 * animates between the given color and surfaceVariant as enabled changes, and it shows a check
 * icon only while enabled. ChipButton puts a Material Checkbox beside a text label, and a tap on
 * either one calls the same onClick. The two also share one interaction source, and neither gets a
 * minimum touch target.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedIndicator(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    trackColor: Color = MaterialTheme.colorScheme.onPrimary,
    thumbColor: Color = MaterialTheme.colorScheme.primary,
    size: Float = 21f,
) {
    // Reading animatedColor.value below makes the Surface recompose on each frame of the color
    // transition.
    val animatedColor = animateColorAsState(
        targetValue = if (enabled) color else MaterialTheme.colorScheme.surfaceVariant,
        label = "ColorAnimator",
    )
    Surface(
        modifier = modifier.size(size.dp),
        shape = CircleShape,
        color = animatedColor.value,
        border = BorderStroke(1.5.dp, SolidColor(if (enabled) animatedColor.value else thumbColor)),
    ) {
        if (enabled) {
            // The icon is decorative (null description) and tinted with trackColor.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = trackColor,
            )
        }
    }
}

@Composable
fun ChipButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    colors: CheckboxColors = CheckboxDefaults.colors(uncheckedColor = MaterialTheme.colorScheme.primary),
) {
    // Passing this source to both the checkbox and the text lets a press on the label be reported
    // through the checkbox's interaction source.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No minimum touch target size for the row's content.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // The new checked value is ignored, so the caller owns the state. onClick must change
            // enabled, or the box keeps its current look.
            Checkbox(
                checked = enabled,
                onCheckedChange = { onClick() },
                colors = colors,
                interactionSource = interactionSource,
            )
            // indication = null keeps the label from drawing its own ripple when tapped.
            Text(
                text = text,
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
                style = textStyle,
            )
        }
    }
}
