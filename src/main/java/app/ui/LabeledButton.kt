/*
 * Renders a labelled, clickable row by reusing Material 3's NavigationDrawerItem, with the
 * caller's content as its icon and trailingContent as its badge.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adds 6 dp of horizontal padding after the caller's modifier.
 */
@Composable
fun renderLabeledButton(
    modifier: Modifier,
    label: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit
) {
    // isEnabled feeds selected, so it only switches between the primary-container colours and the
    // background/onSurface colours. onClick stays attached either way, and the item remains
    // clickable.
    NavigationDrawerItem(
        label = {
            Text(label)
        },
        selected = isEnabled,
        onClick = onClick,
        modifier = modifier.padding(horizontal = 6.dp),
        icon = content,
        badge = trailingContent,
        colors = NavigationDrawerItemDefaults.colors(
            selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
            selectedIconColor = MaterialTheme.colorScheme.primary,
            selectedTextColor = MaterialTheme.colorScheme.primary,
            unselectedContainerColor = MaterialTheme.colorScheme.background,
            unselectedIconColor = MaterialTheme.colorScheme.onSurface,
            unselectedTextColor = MaterialTheme.colorScheme.onSurface
        )
    )
}
