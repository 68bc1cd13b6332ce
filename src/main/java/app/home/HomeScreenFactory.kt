package app.home

import app.navigation.Screen
import app.navigation.ScreenContext
import app.navigation.ScreenRenderer
import app.screen.HomeScreen

class HomeScreenFactory : ScreenRenderer.ScreenRendererFactory {
    override fun createScreen(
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
