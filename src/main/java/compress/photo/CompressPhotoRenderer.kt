package compress.photo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

/**
 * Circuit UI for CompressPhotoState that passes the state and modifier straight to ScreenContent
 * and keeps no state of its own.
 */
class CompressPhotoRenderer : Ui<CompressPhotoState> {

    @Composable
    override fun Content(
        state: CompressPhotoState,
        modifier: Modifier
    ) {
        ScreenContent(
            state = state,
            modifier = modifier
        )
    }
}
