package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * A row of the settings screen: the app's [Card] with the row's icon and title, an optional
 * trailing content (e.g. the current language) before the arrow, and the row's click.
 */
@Composable
internal fun SettingsButton(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    icon: Painter,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        title = title,
        actions = if (trailingContent != null) { { trailingContent() } } else null,
        painter = icon,
        onClick = onClick,
    )
}

/**
 * The banner-ad slot below a screen's content. Banner ads come from PremiumHelper, whose stand-in
 * shows no ad, so the slot stays empty.
 */
@Composable
fun BottomBanner() {
}
