package progress

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.components.AppTopBar
import com.lansavia.image.compressor.R

/** The progress screen: a top bar whose close button asks to cancel, over the count and bar. */
@Composable
internal fun ProgressScreenBody(state: ProgressState, modifier: Modifier) {
    val onClose = remember(state) { { state.eventSink(ProgressEvent.CloseEvent) } }
    Scaffold(
        modifier = modifier.testTag("progress_screen"),
        topBar = {
            AppTopBar(
                title = { Text(stringResource(R.string.processing)) },
                navigationIcon = {
                    IconButton(onClick = onClose, modifier = Modifier.testTag("close")) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                    }
                },
            )
        },
    ) { padding ->
        ProgressScreenContent(onClose, state)(padding)
    }
}

/** Back while the work runs closes the same way as the close button. */
@Composable
internal fun ProgressCloseHandler(modifier: Modifier?, onClose: () -> Unit) {
    BackHandler(onBack = onClose)
}
