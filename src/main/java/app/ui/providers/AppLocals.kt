package app.ui.providers

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.staticCompositionLocalOf
import app.convert.Language
import java.util.Locale
import kotlinx.datetime.LocalDateTime

/*
 * Values the host provides to every screen.
 */

object AppLocals {
    /** True for a premium user (the app's theme is dark only; the flag drives the premium looks). */
    val LocalIsDark = staticCompositionLocalOf { false }

    val LocalSnackbarHostState = staticCompositionLocalOf { SnackbarHostState() }
}

val LocalLanguage = staticCompositionLocalOf { Language.Default }

val LocalLocale = staticCompositionLocalOf<Locale> { Locale.getDefault() }

/** The locale with the context and the time the host started with, for formatting dates. */
class LocalLocaleProvider(val context: Context, val now: LocalDateTime, val locale: Locale)

val LocalLocaleEntry = staticCompositionLocalOf<LocalLocaleProvider?> { null }
