/*
 * Builds the root composable: it reports first draw, calls onAppIsReady after a delay, and passes
 * the Circuit, image loader, snackbar state and settings to CircuitScreen. The content lambda of
 * CircuitScreen renders BackStackContent built with the navigator factory.
 */
package app.ui.host

import androidx.activity.compose.ReportDrawn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ads.navigation.InterstitialAdNavigator
import settings.repository.SettingsRepository
import coil3.ImageLoader
import com.slack.circuit.foundation.Circuit
import kotlinx.coroutines.delay

class MainUi(
    private val circuit: Circuit,
    private val imageLoader: ImageLoader,
    private val snackbarHostState: SnackbarHostState,
    private val navigatorWithInterstitialAdFactory: InterstitialAdNavigator.NavigatorFactory,
    private val settingsRepository: SettingsRepository,
) {

    @Composable
    fun Content(onAppIsReady: () -> Unit) {
        ReportDrawn()

        // Keyed on Unit, so recomposition does not restart it: onAppIsReady fires about 1000 ms
        // after first composition.
        LaunchedEffect(Unit) {
            delay(1000)
            onAppIsReady()
        }

        CircuitScreen(circuit, imageLoader, snackbarHostState, settingsRepository) {
            BackStackContent(navigatorWithInterstitialAdFactory).Content(it)
        }
    }
}
