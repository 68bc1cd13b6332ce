package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/*
 * The app's top-bar parts the image picker's bar is built from.
 */

/** The app's top bar. */
@Composable
fun AppTopBar(
    title: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    TopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, actions = actions, scrollBehavior = scrollBehavior)
}

/** A check box with its label; a tap anywhere on the row calls [onClick]. */
@Composable
fun CheckboxWithText(checked: Boolean, text: String, onClick: () -> Unit, colors: CheckboxColors) {
    Row(
        Modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = { onClick() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null, colors = colors)
        Text(text)
    }
}

/** The star that marks a premium feature for a free user; [size] in dp. */
@Composable
fun PremiumBadge(modifier: Modifier = Modifier, tint: Color, size: Int) {
    Icon(Icons.Filled.Star, contentDescription = null, modifier = modifier.size(size.dp), tint = tint)
}
