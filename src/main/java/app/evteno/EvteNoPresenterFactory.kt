/*
 * Builds EvteNoPresenter only for EvteNoScreen and returns null for any other screen, so Circuit
 * goes on to its other factories. The injected Factory supplies the presenter's dependencies; only
 * the navigator comes from the call.
 */
package app.evteno

import app.screen.EvteNoScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EvteNoPresenterFactory(private val factory: Factory) : Presenter.Factory {
    /** Supplies the repository; the caller gives the navigator. */
    interface Factory {
        fun create(navigator: Navigator): EvteNoPresenter
    }

    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
        when (screen) {
            is EvteNoScreen -> factory.create(navigator)
            else -> null
        }
}
