/*
 * Runs the app's root UI once per screen: it reports to the activity that the first frame is
 * drawn, then hands Circuit, the image loader, the snackbar state and settings to CircuitScreen,
 * which renders HostComposables.screenContent.
 */
package app.ui.host

import androidx.activity.compose.ReportDrawn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import settings.repository.SettingsRepository
import coil3.ImageLoader
import com.slack.circuit.foundation.Circuit

class AppContentHost(
    private val circuit: Circuit,
    private val imageLoader: ImageLoader,
    private val snackbarHostState: SnackbarHostState,
    private val settingsRepository: SettingsRepository,
) {

    @Composable
    fun Content() {
        // Called before CircuitScreen, so the drawn report is made on the first composition and is
        // not tied to when data loads.
        ReportDrawn()
        CircuitScreen(
            circuit = circuit,
            imageLoader = imageLoader,
            snackbarHostState = snackbarHostState,
            settingsRepository = settingsRepository,
            content = HostComposables.screenContent
        )
    }
}
