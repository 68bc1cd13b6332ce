/*
 * The view-side counterpart of SettingsPresenterFactory. For SettingsScreen it returns a Ui that
 * draws SettingsScaffold with the presenter's state and Circuit's modifier. Any other screen gets
 * null, so Circuit keeps looking.
 */
package ui.settings

import app.screen.SettingsScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class SettingsUiFactory : Ui.Factory {
    override fun create(
            screen: Screen,
            context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            is SettingsScreen ->
                    ui<SettingsState> { state, modifier ->
                        SettingsScaffold(state = state, modifier = modifier)
                    }
            else -> null
        }
    }
}
