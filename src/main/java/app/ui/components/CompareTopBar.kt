/*
 * Builds the compare screen's top bar from AppTopBar: a fixed title string and a back button whose
 * tap sends CompareEvent.PopBackStack to the state's event sink.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compare.CompareEvent
import app.compare.CompareState
import app.ui.BackButton
import com.lansavia.image.compressor.R

/** The compare screen's bar: title and back. */
@Composable
fun CompareTopBar(state: CompareState) {
    AppTopBar(
        title = { Text(stringResource(R.string.compare_title)) },
        navigationIcon = { BackButton { state.eventSink(CompareEvent.PopBackStack) } },
    )
}
