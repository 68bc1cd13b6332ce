/*
 * Draws a centered circular indicator from a progress state: a spinner while the state is null,
 * otherwise a ring filled to the current/total fraction with a text count.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.convert.Progress

@Composable
internal fun ProgressIndicatorContent(progressState: MutableState<Progress?>) {
    Box(contentAlignment = Alignment.Center) {
        if (progressState.value == null) {
            CircularProgressIndicator(
                modifier = Modifier.padding(20.dp).size(48.dp),
                strokeWidth = 3.5.dp,
                strokeCap = StrokeCap.Round,
            )
        } else {
            // The fraction is read through a lambda, so progress changes redraw the ring. For
            // example, current 3 of total 4 fills 0.75 of it, and a value that has become null
            // gives 0.
            CircularProgressIndicator(
                progress = { progressState.value?.let { it.current.toFloat() / it.total } ?: 0f },
                modifier = Modifier.padding(20.dp).size(48.dp),
                strokeWidth = 3.5.dp,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
            )
            // Shows the raw counts, for example "3/4", in the box center over the ring.
            Text(
                "${progressState.value?.current}/${progressState.value?.total}",
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
