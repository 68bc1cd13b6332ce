/*
 * Builds the first intro screen's presenter for Circuit. create matches IntroFirstScreen and hands
 * the navigator to a PresenterCreator, and returns null for other screens so another factory can
 * serve them.
 */
package ui.intro.first

import app.screen.IntroFirstScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class IntroFirstPresenterFactory(
    private val assistedIntroFirstPresenter: PresenterCreator
) : Presenter.Factory {
    /**
     * As a fun interface, it can be supplied as a lambda that takes the navigator.
     */
    fun interface PresenterCreator {
        fun create(navigator: Navigator): IntroFirstPresenter
    }

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<IntroFirstState>? =
        when (screen) {
            is IntroFirstScreen -> assistedIntroFirstPresenter.create(navigator)
            else -> null
        }
}
