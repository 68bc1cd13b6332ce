package ui.modifier

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

const val INTER_PLACEHOLDER = "Inter"

// Bundled-шрифты приложения: по два в каждой категории.
val APP_FONT_SANS = listOf("Inter", "Roboto")
val APP_FONT_SERIF = listOf("PT Serif", "Roboto Serif")
val APP_FONT_MONO = listOf("JetBrains Mono", "Roboto Mono")

/** Все шрифты приложения в одном списке. */
val APP_FONTS: List<String> = APP_FONT_SANS + APP_FONT_SERIF + APP_FONT_MONO

/**
 * Only exact "Normal" or "Italic" match; null or other text returns null.
 */
fun parseStyle(style: String?): FontStyle? {
    return when (style) {
        "Normal" -> FontStyle.Normal
        "Italic" -> FontStyle.Italic
        else -> null
    }
}

/**
 * "Bold", "700" and "W700" all give W700; matching is exact and case-sensitive, so null or any
 * other text returns null.
 */
fun parseWeight(weight: String?): FontWeight? {
    return when (weight) {
        "Thin", "100", "W100" -> FontWeight.W100
        "ExtraLight", "200", "W200" -> FontWeight.W200
        "Light", "300", "W300" -> FontWeight.W300
        "Normal", "400", "W400" -> FontWeight.W400
        "Medium", "500", "W500" -> FontWeight.W500
        "SemiBold", "600", "W600" -> FontWeight.W600
        "Bold", "700", "W700" -> FontWeight.W700
        "ExtraBold", "800", "W800" -> FontWeight.W800
        "Black", "900", "W900" -> FontWeight.W900
        else -> null
    }
}
