/*
 * Holds the theme's default dimensions and offers them through a composition local.
 */
package app.ads.adaptive

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme's dimensions: paddings, spacing and icon size. */
class ThemeState(
    val horizontalPadding: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val itemSpacing: Dp = 12.dp,
    val spacing: Dp = 12.dp,
    val iconSize: Dp = 24.dp,
    val arrowIconSize: Dp = 24.dp,
)

/**
 * Readers without a provider get the defaults; providing a new value recomposes everything beneath
 * it.
 */
val LocalThemeState = staticCompositionLocalOf { ThemeState() }
