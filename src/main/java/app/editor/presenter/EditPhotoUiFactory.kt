/*
 * Gives Circuit the editor UI for EditPhotoScreen, and that UI only forwards its state and
 * modifier to EditPhotoContent.
 */
package app.editor.presenter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.EditPhotoScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditPhotoUiFactory : Ui.Factory {

    /**
     * Null for any other screen, so another Ui.Factory can handle it.
     */
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is EditPhotoScreen -> EditPhotoUi()
        else -> null
    }

    /**
     * Stateless wrapper; all rendering is done by EditPhotoContent.
     */
    class EditPhotoUi : Ui<EditPhotoState> {
        @Composable
        override fun Content(state: EditPhotoState, modifier: Modifier) {
            EditPhotoContent(
                state = state,
                modifier = modifier,
            )
        }
    }
}
