/*
 * Maps a ShowcaseScreen to a UI that renders ShowcaseState through the imported ShowcaseUi
 * composable and passes on the screen's source; other screens get null. The import is aliased to
 * ShowcaseContent because the nested class has the same name.
 */
package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.ShowcaseScreen
import app.lambdas.ShowcaseUi as ShowcaseContent
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ShowcasePresenterFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is ShowcaseScreen -> ShowcaseUi(screen)
        else -> null
    }

    internal class ShowcaseUi(
        private val screen: Screen
    ) : Ui<ShowcaseState> {

        @Composable
        override fun Content(
            state: ShowcaseState,
            modifier: Modifier
        ) {
            // The cast holds because create builds this UI only for a ShowcaseScreen.
            ShowcaseContent(state, modifier, (screen as ShowcaseScreen).source)
        }
    }
}
