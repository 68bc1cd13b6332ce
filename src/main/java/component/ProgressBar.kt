/*
 * Draws a determinate, full-width, 8 dp Material progress bar with rounded ends over the theme's
 * surfaceVariant track.
 */
package component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** A determinate bar filled to [progress] (0..1). */
@Composable
fun ProgressBar(modifier: Modifier = Modifier, progress: Float) {
    // The lambda lets the indicator read progress while drawing. With 0.5, half of the track is
    // filled.
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier.fillMaxWidth().height(8.dp),
        trackColor = MaterialTheme.colorScheme.surfaceVariant,
        strokeCap = StrokeCap.Round,
    )
}
