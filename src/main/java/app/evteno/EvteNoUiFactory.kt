package app.evteno

import app.screen.EvteNoScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class EvteNoUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is EvteNoScreen -> ui<EvteNoState> { state, modifier -> EvteNoScreen(state, modifier) }
        else -> null
    }
}
