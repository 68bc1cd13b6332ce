/*
 * Circuit UI factory that maps LanguageScreen to a LanguageUi, which renders the state through
 * LanguageScreenComponents.LanguageContent. Any other screen gets null, so another factory can
 * handle it.
 */
package language

import app.screen.LanguageScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class LanguageUiFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is LanguageScreen -> LanguageUi()
        else -> null
    }

    class LanguageUi : Ui<LanguageState> {
        @Composable
        override fun Content(state: LanguageState, modifier: Modifier) {
            LanguageScreenComponents.LanguageContent(state, modifier)
        }
    }

}
