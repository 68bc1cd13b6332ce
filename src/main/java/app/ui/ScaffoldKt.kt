/*
 * Builds a top app bar on the material3 TopAppBar with this app's default colours and insets; the
 * caller supplies the title, the navigation icon and optional actions.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * By default the bar pads for the top and side system bars but not the bottom, and uses the
 * primary colour for its background with onPrimary icons. The scrolled colour is also primary, so
 * a scrollBehavior does not change the bar's colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Scaffold(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    windowInsets: WindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.primary,
        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
        actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
        scrolledContainerColor = MaterialTheme.colorScheme.primary,
    ),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // A null actions slot becomes an empty lambda below, since TopAppBar takes a non-null actions
    // slot; the bar then shows no action icons.
    val actionsContent: (@Composable RowScope.() -> Unit)? =
        if (actions != null) { { actions() } } else null
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = { navigationIcon() },
        actions = actionsContent ?: {},
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}
