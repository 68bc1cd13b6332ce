/*
 * Builds the single Material 3 Typography that AdBanner hands to MaterialTheme, in which every
 * style set here draws on one four-weight font family. A run block first assembles the family,
 * then gives each style its size and weight, and for some a letter spacing or line height.
 */
package app.ads.adaptive

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AdTypography {
  /**
   * Computed once, on first access of AdTypography, so every adBanner call and recomposition
   * receives the same Typography instance.
   */
  val typography = run {
    // Compose chooses among these entries by the fontWeight each TextStyle requests, so Normal,
    // Medium, SemiBold and Bold map to separate font resources.
    val gf = FontFamily(
      Font(2131296265, weight=FontWeight.Normal),
      Font(2131296267, weight=FontWeight.Medium),
      Font(2131296268, weight=FontWeight.SemiBold),
      Font(2131296266, weight=FontWeight.Bold)
    )
    // headlineLarge keeps the library default
    Typography(
      displayLarge = TextStyle(fontSize=19.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold),
      displayMedium = TextStyle(fontSize=21.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold, letterSpacing=0.2.sp),
      displaySmall = TextStyle(fontSize=16.5.sp, fontFamily=gf, fontWeight=FontWeight.Bold, letterSpacing=0.2.sp),
      headlineMedium = TextStyle(fontSize=23.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold),
      headlineSmall = TextStyle(fontSize=24.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold, letterSpacing=0.2.sp),
      titleLarge = TextStyle(fontSize=18.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold, letterSpacing=0.2.sp),
      titleMedium = TextStyle(fontSize=15.5.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold, letterSpacing=0.3.sp, lineHeight=22.sp),
      titleSmall = TextStyle(fontSize=14.5.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold),
      bodyLarge = TextStyle(fontSize=15.5.sp, fontFamily=gf, fontWeight=FontWeight.Medium),
      bodyMedium = TextStyle(fontSize=14.sp, fontFamily=gf, fontWeight=FontWeight.Bold, letterSpacing=0.2.sp),
      bodySmall = TextStyle(fontSize=13.sp, fontFamily=gf, fontWeight=FontWeight.Medium),
      labelLarge = TextStyle(fontSize=16.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold, letterSpacing=0.3.sp),
      labelMedium = TextStyle(fontSize=14.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold, letterSpacing=0.4.sp),
      labelSmall = TextStyle(fontSize=13.sp, fontFamily=gf, fontWeight=FontWeight.SemiBold, letterSpacing=0.3.sp)
    )
  }
}
