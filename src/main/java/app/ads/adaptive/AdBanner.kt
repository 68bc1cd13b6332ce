/*
 * Wraps composable content in a dark Material 3 theme and supplies a window size class and a theme
 * state through composition locals. adBanner finds the hosting Activity, computes its window size
 * class, provides both locals, then applies the color scheme with AdTypography's typography around
 * the content.
 */
package app.ads.adaptive

import B0.findActivity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import window.LocalWindowSizeClass

object AdBanner {
  /**
   * The opt-in is required because calculateWindowSizeClass is experimental; callers may swap the
   * ColorScheme, while typography stays fixed.
   */
  @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
  @Composable
  fun adBanner(colors: ColorScheme = AdBanner.colors, content: @Composable () -> Unit) {
    // calculateWindowSizeClass takes an Activity, so the current context is resolved through findActivity
    // first.
    val activity        = findActivity(LocalContext.current)
    // Descendants read this through LocalWindowSizeClass; the ThemeState beside it is created once
    // per call site and kept across recompositions by remember.
    val windowSizeClass = calculateWindowSizeClass(activity)
    CompositionLocalProvider(
      LocalThemeState provides remember { ThemeState() },
      LocalWindowSizeClass provides windowSizeClass
    ) {
      MaterialTheme(colorScheme = colors, typography = AdTypography.typography, content = content)
    }
  }
  /**
   * Default palette; several slots share a value, such as background with surface, and
   * surfaceVariant with surfaceContainerHighest and surfaceContainerLow.
   */
  val colors = darkColorScheme(
    primary = Color(4278297450L),
    onPrimary = Color.White,
    primaryContainer = Color(4279642152L),
    secondary = Color(4280200186L),
    onSecondary = Color.White,
    tertiary = Color(4294955356L),
    tertiaryContainer = Color(4281644424L),
    onTertiaryContainer = Color(4292927712L),
    background = Color(4279769632L),
    onBackground = Color(4294638330L),
    surface = Color(4279769632L),
    onSurface = Color(4294638330L),
    surfaceVariant = Color(4280164906L),
    onSurfaceVariant = Color(4290624957L),
    inverseSurface = Color.White,
    inverseOnSurface = Color(4280361249L),
    outlineVariant = Color(4281678144L),
    surfaceContainerHigh = Color(4281677887L),
    surfaceContainerHighest = Color(4280164906L),
    surfaceContainerLow = Color(4280164906L)
  )
}
