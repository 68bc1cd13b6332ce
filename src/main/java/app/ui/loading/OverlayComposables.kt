/*
 * Holds reusable spinner lambdas: the bare indeterminate indicator and the same indicator on a
 * Surface for dialogs.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

internal object OverlayComposables {
    /**
     * The 20 dp padding and 48 dp size match the indeterminate indicator in
     * ProgressIndicatorContent, so both loading dialogs look alike.
     */
    val loadingContent: @Composable () -> Unit = {
        Box(Modifier.padding(20.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                strokeWidth = 3.5.dp,
                strokeCap = StrokeCap.Round,
            )
        }
    }

    /**
     * Wrapped in a Surface so the dialog gets a themed background behind the spinner.
     */
    val progressContent: @Composable () -> Unit = {
        Surface { loadingContent() }
    }
}
