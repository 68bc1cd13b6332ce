package app.ui.host

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.convert.Language
import settings.repository.SettingsRepository
import app.ads.adaptive.AdBanner
import coil3.ImageLoader
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.zipoapps.premiumhelper.PremiumHelper
import java.util.Locale

/**
 * Sets up the shared state for the app's screens and builds the providers around them. It resolves
 * a Locale from the saved language and the device's country, and collects the premium status. Then
 * it nests the ad banner, Circuit's composition locals and AppLocaleContent, whose content is
 * AppSurface given the premium value and the screen content.
 */
@Composable
fun CircuitScreen(
    circuit: Circuit,
    imageLoader: ImageLoader,
    snackbarHostState: SnackbarHostState,
    settingsRepository: SettingsRepository,
    content: @Composable (Boolean) -> Unit,
) {
    // Remembered so the same flow is collected across recompositions; asking for a new flow each
    // time would restart collection.
    val languageFlow = remember { settingsRepository.getLanguage() }
    val languageState = languageFlow.collectAsStateWithLifecycle(initialValue = Language.Default)
    val language = languageState.value
    val context = LocalContext.current
    val locale = remember(context, language) {
        // Takes the language from settings and the country from the device's first configured
        // locale, so an ISO of "de" on a device set to a US locale gives de_US.
        Locale(language.iso, context.resources.configuration.locales[0].country)
    }
    // The initial value comes from the stored purchase flag, so the first frame already shows the
    // saved status. The same State object is also passed on as darkModeState.
    val state = PremiumHelper.getInstance().premiumStatus.collectAsStateWithLifecycle(
        initialValue = PremiumHelper.getInstance().preferences.hasActivePurchase()
    )
    AdBanner.adBanner {
        CircuitCompositionLocals(circuit) {
            AppLocaleContent(
                imageLoader = imageLoader,
                snackbarHostState = snackbarHostState,
                locale = locale,
                darkModeState = state,
                languageState = languageState,
                content = { AppSurface(state.value, content) }
            ).Content()
        }
    }
}
