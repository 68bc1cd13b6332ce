/*
 * Lets Circuit obtain the home presenter: create returns a HomePresenter only for HomeScreen and
 * null for any other screen, leaving that screen to other factories. The navigator is the only
 * value passed to the assisted factory.
 */
package app.home

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import app.screen.HomeScreen

class HomePresenterFactory(
    private val assistedHomePresenter: AssistedPresenterFactory
) : Presenter.Factory {
    interface AssistedPresenterFactory {
        fun create(navigator: Navigator): HomePresenter
    }

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<HomeState>? {
        return when (screen) {
            is HomeScreen -> assistedHomePresenter.create(navigator = navigator)
            else -> null
        }
    }
}
