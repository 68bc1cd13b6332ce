/*
 * Handles the first intro screen's Continue event by navigating to IntroSecondScreen. Its state
 * carries only the event sink.
 */
package ui.intro.first

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screen.IntroSecondScreen
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class IntroFirstPresenter(
    private val navigator: Navigator,
) : Presenter<IntroFirstState> {
    @Composable
    override fun present(): IntroFirstState {
        // Keyed on this presenter, so the same lambda survives recompositions and the returned
        // state stays equal between them.
        val eventSink: (IntroFirstEvent) -> Unit = remember(this) {
            { event ->
                when (event) {
                    IntroFirstEvent.Continue -> navigator.goTo(IntroSecondScreen)
                }
            }
        }

        return IntroFirstState(
            eventSink = eventSink
        )
    }
}
