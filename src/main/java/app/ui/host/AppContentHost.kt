package app.ui.host

import androidx.activity.compose.ReportDrawn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.settings.SettingsRepository
import app.ui.records.Circuit

class AppContentHost(
    private val circuit: Circuit,
    private val imageLoader: U4.k_2,
    private val snackbarHostState: SnackbarHostState,
    private val settingsRepository: SettingsRepository,
) {

    @Composable
    fun Content() {
        // Reports the activity as fully drawn as soon as this composes, with no extra conditions.
        ReportDrawn()
        // Passes HostComposables.screenContent, a stored lambda, so recomposition here reuses the
        // same instance.
        CircuitScreen(
            circuit = circuit,
            imageLoader = imageLoader,
            snackbarHostState = snackbarHostState,
            settingsRepository = settingsRepository,
            content = HostComposables.screenContent
        )
    }
}
