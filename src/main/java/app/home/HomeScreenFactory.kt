/*
 * Returns a HomeScreenUi for HomeScreen and null for any other screen, so Circuit can pair it with
 * HomePresenterFactory's presenter.
 */
package app.home

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import app.screen.HomeScreen

class HomeScreenFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is HomeScreen -> HomeScreenUi()
            else -> null
        }
    }
}
