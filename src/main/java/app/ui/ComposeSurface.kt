/*
 * Draws fixed-size square Material surfaces that can hold a text label. TextSurface and
 * LabelSurface both set the surface's width and height from a Float read as dp, and draw text only
 * when it is non-null. ClickableTextSurface places a default-styled TextSurface inside a Box that
 * takes the taps, shows no press feedback, and is enlarged to the minimum interactive size.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.SurfaceContentColor

/**
 * size has no default and sets both sides, so 29f gives a 29.dp square; horizontalPadding pads
 * only the text, not the surface.
 */
@Composable
fun TextSurface(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = MaterialTheme.colorScheme.tertiaryContainer,
    contentColor: Color = SurfaceContentColor,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    horizontalPadding: Float = 4f,
    size: Float,
) {
    Surface(
        modifier = modifier.size(size.dp),
        shape = shape,
        color = color,
        contentColor = contentColor,
    ) {
        // With null text the surface still draws as an empty colored square.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = horizontalPadding.dp),
            )
        }
    }
}

@Composable
fun ClickableTextSurface(
    modifier: Modifier,
    text: String?,
    size: Float = 29f,
    onClick: () -> Unit,
) {
    // The Box, not the inner surface, handles taps, so the touch area can be larger than the
    // visible square.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
    ) {
        // Only text and size are passed on, so colors, shape and padding fall back to
        // TextSurface's defaults.
        TextSurface(
            text = text,
            size = size,
        )
    }
}

/**
 * Unlike TextSurface, the shape and content color here are fixed and the text gets no padding.
 */
@Composable
fun LabelSurface(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    size: Float = 20f,
) {
    Surface(
        modifier = modifier.size(size.dp),
        shape = MaterialTheme.shapes.extraSmall,
        color = color,
        contentColor = SurfaceContentColor,
    ) {
        if (text != null) {
            Text(text = text)
        }
    }
}
