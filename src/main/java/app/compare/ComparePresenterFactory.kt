/*
 * Builds a ComparePresenter for CompareScreen from the screen's uuid and id, and returns null for
 * any other screen.
 */
package app.compare

import java.util.UUID
import app.screen.CompareScreen
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

public class ComparePresenterFactory(
    private val assistedComparePresenter: AssistedFactory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<CompareState>? {
        return when (screen) {
            is CompareScreen -> assistedComparePresenter.create(
                navigator,
                screen.uuid,
                screen.id,
            )

            else -> null
        }
    }

    /**
     * Receives only the per-screen arguments. The repository and settings arguments of
     * ComparePresenter must come from the implementation.
     */
    public interface AssistedFactory {
        public fun create(
            navigator: Navigator,
            compareId: UUID?,
            presetId: Long?,
        ): ComparePresenter
    }
}
