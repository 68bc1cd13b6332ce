package app.home

import app.navigation.Navigator
import app.navigation.Screen
import app.navigation.ScreenContext
import app.presenter.PresenterBase
import app.screen.HomeScreen

class HomePresenterFactory(
    private val assistedHomePresenter: AssistedPresenterFactory
) : PresenterBase.PresenterFactory<HomeState> {
    /**
     * Builds a presenter bound to the navigator given for the current screen.
     */
    interface AssistedPresenterFactory {
        fun create(navigator: Navigator): HomePresenter
    }

    override fun createPresenter(
        screen: Screen,
        navigator: Navigator,
        context: ScreenContext
    ): PresenterBase<HomeState>? {
        // Null tells the caller this factory does not handle the screen.
        return when (screen) {
            is HomeScreen -> assistedHomePresenter.create(navigator = navigator)
            else -> null
        }
    }
}
