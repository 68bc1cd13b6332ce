/*
 * Provides per-screen values to everything under it through composition locals: dark mode, image
 * loader, snackbar host, locale, a locale helper and the current language. CircuitScreen builds
 * one instance on each recomposition and calls Content, which reads both State objects and wraps
 * the content lambda in a single CompositionLocalProvider.
 */
package app.ui.host

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.convert.Language
import app.ui.LocalImageLoader
import coil3.ImageLoader
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.ui.providers.AppLocals.LocalIsDark as LocalDarkMode
import app.ui.providers.LocalLanguage
import app.ui.providers.LocalLocale
import app.ui.providers.LocalLocaleEntry
import app.ui.providers.LocalLocaleProvider
import app.ui.providers.AppLocals.LocalSnackbarHostState
import java.util.Locale

internal class AppLocaleContent(
    private val imageLoader: ImageLoader,
    private val snackbarHostState: SnackbarHostState,
    private val locale: Locale,
    private val darkModeState: State<Boolean>,
    private val languageState: State<Language>,
    private val content: @Composable () -> Unit,
) {

    @Composable
    fun Content() {
        // Reading the State by delegation subscribes this composable, so a change in the value
        // recomposes it and updates the provided value.
        val isDarkMode by darkModeState
        val darkModeProvider = LocalDarkMode.provides(isDarkMode)
        val imageLoaderProvider = LocalImageLoader.provides(imageLoader)
        val snackbarProvider = LocalSnackbarHostState provides snackbarHostState
        val localeProvider = LocalLocale.provides(locale)

        val context = LocalContext.current
        // The helper is remembered per context and locale pair, so the clock is read once for each
        // pair and later recompositions keep that timestamp.
        val localeProvider2 = LocalLocaleEntry.provides(
            remember(context, locale) { LocalLocaleProvider(context, Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()), locale) }
        )
        // Read during composition, so each new language recomposes this scope and re-provides the
        // value.
        val languageProvider = LocalLanguage.provides(languageState.value)
        CompositionLocalProvider(
            darkModeProvider, imageLoaderProvider, snackbarProvider, localeProvider,
            localeProvider2, languageProvider
        ) {
            content()
        }
    }
}
