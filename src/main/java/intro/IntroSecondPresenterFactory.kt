/*
 * Creates presenters for Circuit. For an IntroSecondScreen it asks the assisted factory for an
 * IntroSecondPresenter bound to the given navigator. For any other screen it returns null, which
 * tells Circuit that this factory does not handle the screen, and the context is not used.
 */
package intro

import app.screen.IntroSecondScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class IntroSecondPresenterFactory(
    val assistedIntroSecondPresenter: AssistedFactory
) : Presenter.Factory {

    interface AssistedFactory {
        fun create(navigator: Navigator): IntroSecondPresenter
    }

    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<IntroSecondState>? {
        if (screen is IntroSecondScreen) {
            return assistedIntroSecondPresenter.create(navigator)
        }
        return null
    }
}
