/*
 * A Circuit UI factory that pairs ImagePickerScreen with a Ui drawing ImagePickerState. Every
 * other screen gets null.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.ImagePickerScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ImagePickerUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return if (screen is ImagePickerScreen) ImagePickerUi()
        else null
    }

    class ImagePickerUi : Ui<ImagePickerState> {
        @Composable
        override fun Content(
            state: ImagePickerState,
            modifier: Modifier
        ) {
            // Hands all drawing to ImagePickerScreen, passing the state and modifier through
            // unchanged.
            ImagePickerScreen(state, modifier)
        }
    }
}
