/*
 * Maps screens to presenters. Only a ShowcaseScreen gets one, built through the injected
 * PresenterFactory from the navigator and the screen's revisionId. Any other screen yields null,
 * so the caller can try another factory.
 */
package app.lambdas

import app.screen.ShowcaseScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import java.util.UUID

class AssistedShowcasePresenterFactory(
    private val assistedShowcasePresenter: PresenterFactory
) : Presenter.Factory {

    interface PresenterFactory {
        fun create(
            navigator: Navigator,
            revisionId: UUID?
        ): AssistedShowcasePresenter
    }

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<ShowcaseState>? =
        when (screen) {
            is ShowcaseScreen -> assistedShowcasePresenter.create(navigator, screen.revisionId)
            else -> null
        }
}
