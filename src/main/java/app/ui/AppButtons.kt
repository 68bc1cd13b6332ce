/*
 * Provides a bottom-bar container and the buttons that fill it. AppSurface pads itself by the
 * horizontal and bottom system-bar insets and draws a lightly elevated surface. Inside, it lays
 * its content out in a padded Row. ActionButton is an extension on that RowScope, so weight(1f)
 * splits the row width evenly among buttons. Each button reads a flag from a composition local and
 * passes it, with its action, to ActionButtonContent.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.providers.AppLocals.LocalIsDark as LocalActionButtonFlag

@Composable
fun AppSurface(
    modifier: Modifier = Modifier,
    color: Color,
    contentColor: Color = contentColorFor(color),
    windowInsets: WindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
    contentPadding: PaddingValues = PaddingValues(horizontal = 5.dp),
    content: @Composable RowScope.() -> Unit,
) {
    Surface(
        modifier = modifier.windowInsetsPadding(windowInsets),
        color = color,
        contentColor = contentColor,
        shadowElevation = 1.dp,
    ) {
        // Content padding sits inside the Surface, so it is filled with the surface colour, unlike
        // the inset padding.
        Row(modifier = Modifier.padding(contentPadding), content = content)
    }
}

@Composable
fun RowScope.ActionButton(
    action: BottomBarAction,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Read once here and handed down as a parameter rather than read inside ActionButtonContent.
    val flag = LocalActionButtonFlag.current
    val testTag = action.testTag
    // The test tag is added only when the action has one; otherwise the empty Modifier leaves the
    // chain unchanged.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .clickable(onClick = onClick)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        color = MaterialTheme.colorScheme.primary,
        contentColor = if (enabled) {
            MaterialTheme.colorScheme.onPrimary
        } else {
            // The disabled look keeps the same onPrimary hue at 60% alpha over the same primary
            // background.
            MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
        },
    ) {
        ActionButtonContent(action, flag)
    }
}
