/*
 * Connects the settings presenter to Circuit, which asks each registered factory for a presenter.
 * This factory answers only for SettingsScreen and builds the presenter with the screen's
 * navigator through the injected assisted factory. Any other screen gets null.
 */
package ui.settings

import app.screen.SettingsScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class SettingsPresenterFactory(
        val assistedSettingsPresenter: PresenterAssistedFactory,
) : Presenter.Factory {
    fun interface PresenterAssistedFactory {
        fun create(navigator: Navigator): SettingsPresenter
    }

    override fun create(
            screen: Screen,
            navigator: Navigator,
            context: CircuitContext,
    ): Presenter<SettingsState>? {
        return when (screen) {
            is SettingsScreen -> assistedSettingsPresenter.create(navigator = navigator)
            else -> null
        }
    }
}
