/*
 * Lets Circuit build a ResultPresenter only for a ResultScreen, passing the navigator and the
 * screen's uuid to the Dagger assisted factory; any other screen gets null, so another factory can
 * handle it.
 */
package app.result

import app.screen.ResultScreen
import dagger.assisted.AssistedFactory
import java.util.UUID
import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ResultPresenterFactory @Inject constructor(
    private val assistedResultPresenter: ResultPresenterFactory.AssistedPresenterFactory
) :
    Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<ResultState>? =
        when (screen) {
            is ResultScreen -> assistedResultPresenter.create(navigator, screen.uuid)
            else -> null
        }

    /**
     * Dagger generates this factory, and the injected constructor parameters supply everything
     * except navigator and uuid.
     */
    @AssistedFactory
    interface AssistedPresenterFactory {
        fun create(navigator: Navigator, uuid: UUID): ResultPresenter
    }
}
