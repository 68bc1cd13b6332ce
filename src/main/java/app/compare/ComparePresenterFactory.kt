package app.compare

import java.util.UUID
import app.screen.CompareScreen
import app.presenter.PresenterBase
import app.runtime.Navigator
import app.runtime.ScreenContext
import app.screen.Screen

public class ComparePresenterFactory(
    private val assistedComparePresenter: AssistedFactory,
) : PresenterBase.PresenterFactory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: ScreenContext,
    ): PresenterBase<CompareState>? {
        // Null means this factory does not handle the screen.
        return when (screen) {
            is CompareScreen -> assistedComparePresenter.create(
                navigator,
                screen.compareId,
                screen.presetId,
            )

            else -> null
        }
    }

    /**
     * Takes only the screen arguments; the implementation supplies the repositories
     * ComparePresenter also needs.
     */
    public interface AssistedFactory {
        public fun create(
            navigator: Navigator,
            compareId: UUID?,
            presetId: Long?,
        ): ComparePresenter
    }
}
