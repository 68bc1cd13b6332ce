/*
 * Maps IntroFirstScreen to a renderer whose Content draws IntroFirstUi with the presenter's state.
 * Other screens get null so another Ui.Factory can match them.
 */
package ui.intro.first

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.IntroFirstScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class IntroFirstUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        when (screen) {
            is IntroFirstScreen -> IntroFirstRenderer()
            else -> null
        }

    /**
     * A new instance is made on each matching create call. It holds no state of its own.
     */
    class IntroFirstRenderer : Ui<IntroFirstState> {
        @Composable
        override fun Content(
            state: IntroFirstState,
            modifier: Modifier,
        ) = IntroFirstUi(state, modifier)
    }
}
