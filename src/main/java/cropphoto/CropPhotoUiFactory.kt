/*
 * Maps a CropPhotoScreen to a Ui that renders CropPhotoContent from the presenter's state, and
 * returns null for other screens. Each create call makes a new CropPhotoUi, which keeps no state.
 */
package cropphoto

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.CropPhotoScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CropPhotoUiFactory : Ui.Factory {

    class CropPhotoUi() : Ui<CropPhotoState> {

        @Composable
        override fun Content(state: CropPhotoState, modifier: Modifier) {

            CropPhotoContent(
                state = (state), modifier = modifier
            )
        }
    }

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return if (screen is CropPhotoScreen) {
            CropPhotoUi()
        } else {
            null
        }
    }
}
