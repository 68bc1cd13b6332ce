/*
 * Animates the container and content colors between the enabled and disabled palettes and passes
 * both to ButtonContent. The container color is handed over as State so that ButtonContent reads
 * it while drawing. The content color reaches the icon and label through LocalContentColor.
 */
package app.crop

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun TonalButton(
    enabled: Boolean,
    onClick: () -> Unit,
    width: Float,
    icon: Painter?,
    label: String
){
    val containerColor = animateColorAsState(
        targetValue = if (enabled)
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.inverseSurface,
        label = "ContainerColor"
    )

    val contentColor = animateColorAsState(
        targetValue = if (enabled)
            MaterialTheme.colorScheme.onPrimary
        else
            MaterialTheme.colorScheme.onTertiary,
        label = "ContentColor"
    )
    // Reading contentColor.value here recomposes this scope on every animation frame. Icon and
    // Text inside pick up LocalContentColor when they are given no explicit color.
    CompositionLocalProvider(
        LocalContentColor provides contentColor.value
    ) {
        ButtonContent(
            onClick = onClick,
            width = width,
            background = containerColor,
            icon = icon,
            label = label
        )
    }
}
