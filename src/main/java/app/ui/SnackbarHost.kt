/*
 * Renders the app's snackbars as a tappable surface near the top of the screen. AppSnackbarHost
 * reads the host state from AppLocals and passes each shown SnackbarData to SnackbarHost.
 * SnackbarHost draws the message on an inverse-colored surface and dismisses it when tapped.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost as MaterialSnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.providers.AppLocals

@Composable
fun SnackbarHost(
    snackbarData: SnackbarData,
    modifier: Modifier
) {
    // The top offset is the status bar inset plus 35 dp, so the message sits below the bar.
    // TopCenter centers the surface across the full width.
    Box(
        Modifier.statusBarsPadding().padding(top = 35.dp).fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Keyed on snackbarData, so a new message gets a dismiss callback bound to it, while
        // recompositions of the same message keep one instance.
        val dismiss = remember(snackbarData) { SnackbarDismissFunction(snackbarData) }
        // Width is capped at 325 dp, and the color is the inverse surface at 95 percent opacity.
        Surface(
            modifier = Modifier.widthIn(max = 325.dp).clickable(onClick = dismiss),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.95f),
            contentColor = MaterialTheme.colorScheme.inverseOnSurface,
            content = {
                Text(
                    text = snackbarData.visuals.message,
                    modifier = Modifier.padding(
                        horizontal = 26.dp,
                        vertical = 12.dp
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            },
        )
    }
}

@Composable
fun AppSnackbarHost() {
    // Every snackbar the shared host state shows is drawn by SnackbarHost rather than the default
    // Material snackbar.
    MaterialSnackbarHost(
        hostState = AppLocals.LocalSnackbarHostState.current,
        modifier = Modifier.fillMaxSize(),
        snackbar = { data -> SnackbarHost(data, Modifier) },
    )
}
