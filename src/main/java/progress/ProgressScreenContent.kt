/*
 * Draws the progress screen body. It shows a "current/total" label, a progress bar with the
 * matching fraction and a cancel hint, all centred in a scrollable column. Closing is forwarded to
 * ProgressCloseHandler with the given callback.
 */
package progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lansavia.image.compressor.R
import component.ProgressBar
import app.ads.adaptive.LocalThemeState as LocalDimensions

internal class ProgressScreenContent(
    private val onClose: () -> Unit,
    private val state: ProgressState
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The outer padding is applied before scrolling and the content padding after it, so the
        // inner padding scrolls along with the content.
        val modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(LocalDimensions.current.contentPadding)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Before the first emission both values are null, and the label reads "null/null".
            Text("${state.progress?.current}/${state.progress?.total}", style = MaterialTheme.typography.labelMedium)
            // A NaN fraction (0 of 0) is shown as an empty bar.
            val progress = remember(state.progress) {
                ((state.progress?.current ?: 0) / (state.progress?.total?.toFloat() ?: 1f))
                    .takeUnless { it.isNaN() } ?: 0f
            }
            // The fraction comes from current divided by total: 3 of 4 gives 0.75, and a missing
            // progress gives 0/1 = 0.
            ProgressBar(
                modifier = Modifier.widthIn(max = 350.dp),
                progress = progress
            )
            Text(stringResource(R.string.msg_cancel_hint))
        }
        ProgressCloseHandler(null, onClose)
    }
}
