/*
 * Circuit presenter factory for ProgressScreen. It passes the navigator and the screen's UUID to
 * an injected assisted factory, and returns null for every other screen, so Circuit tries other
 * factories.
 */
package progress

import app.screen.ProgressScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import java.util.UUID

class ProgressPresenterFactory(
    private val assistedProgressPresenter: AssistedProgressPresenterFactory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is ProgressScreen -> assistedProgressPresenter.create(navigator, screen.uuid)
        else -> null
    }

    /**
     * Builds a presenter from values known only at navigation time. The repository and app scope
     * must come from whoever implements it.
     */
    interface AssistedProgressPresenterFactory {
        fun create(navigator: Navigator, uuid: UUID): ProgressPresenter
    }
}
