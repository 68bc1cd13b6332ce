/*
 * Provides one stateless composable: the caller owns the checked flag and passes it in, and the
 * badge reacts on recomposition by retargeting its fill animation and adding or removing the icon.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Round check badge: the background animates to the primary color when checked
// and to transparent otherwise; a check icon is shown only while checked.
@Composable
fun CheckmarkBadge(
    modifier: Modifier,
    checked: Boolean,
    borderColor: Color = Color.White.copy(alpha = 0.9f),
) {
    // The animation keeps its running value, so flipping checked mid-animation continues from the
    // current color instead of jumping. The color is read only inside drawBehind, so each
    // animation frame redraws without recomposing this function.
    val background by animateColorAsState(
        targetValue = if (checked) MaterialTheme.colorScheme.primary else Color.Transparent,
        label = "ColorAnimator",
    )
    // Modifier order matters. Padding comes before size, so the badge takes 32dp (6 + 20 + 6)
    // around a 20dp circle. Clip precedes drawBehind, so the fill is cut to the circle, and the
    // border is drawn last, on top.
    Box(
        modifier = modifier
            .padding(6.dp)
            .size(20.dp)
            .clip(CircleShape)
            .drawBehind { drawRect(background) }
            .border(1.dp, SolidColor(borderColor), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) {
            // The 14dp icon leaves 3dp on each side inside the 20dp circle.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(2131952270),
                modifier = Modifier.size(14.dp),
                tint = Color.White,
            )
        }
    }
}
