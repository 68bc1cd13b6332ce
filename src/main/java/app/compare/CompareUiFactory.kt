/*
 * Maps CompareScreen to a Ui that renders CompareState through CompareContent, and returns null
 * for other screens.
 */
package app.compare

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.CompareScreen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

public class CompareUiFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            is CompareScreen -> CompareScreenContent()
            else -> null
        }
    }

    /**
     * Only forwards the state and modifier to the CompareContent extension.
     */
    private class CompareScreenContent : Ui<CompareState> {
        @Composable
        override fun Content(
            state: CompareState,
            modifier: Modifier,
        ) {
            state.CompareContent(modifier = modifier)
        }
    }
}
