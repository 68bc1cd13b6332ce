/*
 * Circuit presenter factory that handles only LanguageScreen. It builds the presenter through an
 * injected assisted factory, which supplies every dependency except the navigator.
 */
package language

import app.screen.LanguageScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class LanguagePresenterFactory(
    private val assistedLanguagePresenter: AssistedLanguagePresenterFactory
) : Presenter.Factory {

    /**
     * Returning null for other screens lets Circuit try the next registered factory.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<LanguageState>? = when (screen) {
        is LanguageScreen -> assistedLanguagePresenter.create(navigator = navigator)
        else -> null
    }

    fun interface AssistedLanguagePresenterFactory {
        fun create(navigator: Navigator): LanguagePresenter
    }

}
