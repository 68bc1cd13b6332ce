package app.home

import com.slack.circuit.runtime.CircuitContext as ScreenContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui as ScreenRenderer
import app.screen.HomeScreen

class HomeScreenFactory : ScreenRenderer.Factory {
    override fun create(
        screen: Screen,
        context: ScreenContext
    ): ScreenRenderer<*>? {
        // Returns a fresh renderer on each call, and null for any other screen.
        return when (screen) {
            is HomeScreen -> HomeScreenUi()
            else -> null
        }
    }
}
