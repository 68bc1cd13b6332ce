package app.ui.host

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.AppSnackbarHost
import com.slack.circuit.overlay.ContentWithOverlays

/**
 * The app's root: a box tagged "app" (its test tags double as resource ids) holding a surface
 * with the content, told whether the user is premium; overlays (dialogs the presenters show) and
 * snackbars are drawn over it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AppSurface(isPremium: Boolean, content: @Composable (Boolean) -> Unit) {
    Box(Modifier.semantics { testTagsAsResourceId = true }.testTag("app")) {
        Surface {
            ContentWithOverlays { content(isPremium) }
        }
        // Snackbars of every screen show over it.
        AppSnackbarHost()
    }
}
