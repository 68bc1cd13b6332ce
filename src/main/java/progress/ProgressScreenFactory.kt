/*
 * Circuit UI factory that supplies the progress screen's UI for ProgressScreen and null for any
 * other screen.
 */
package progress

import app.screen.ProgressScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProgressScreenFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is ProgressScreen) ProgressScreenUi() else null

    private class ProgressScreenUi : Ui<ProgressState> {
        @Composable
        override fun Content(state: ProgressState, modifier: Modifier) =
            ProgressScreenBody(state, modifier)
    }
}
