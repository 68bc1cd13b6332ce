/*
 * Maps an EditPhotoScreen to a presenter built through an injected assisted factory, passing along
 * the screen's image ids and count. Any other screen yields null.
 */
package app.editor.presenter

import app.screen.EditPhotoScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class AssistedEditPhotoPresenterFactory(
    private val assistedEditPhotoPresenter: AssistedEditPhotoFactory,
) : Presenter.Factory {

    /**
     * These three arguments are the per-screen values. The repositories, scope and settings
     * parameters of the presenter are left to whichever class implements this interface.
     */
    interface AssistedEditPhotoFactory {
        fun create(
            navigator: Navigator,
            imageIds: List<Long>,
            imageCount: Int,
        ): AssistedEditPhotoPresenter
    }

    /**
     * Returning null lets Circuit fall back to other registered factories for screens that are not
     * edit screens.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<EditPhotoState>? = when (screen) {
        is EditPhotoScreen -> assistedEditPhotoPresenter.create(
            navigator = navigator,
            imageIds = screen.images,
            imageCount = screen.count,
        )
        else -> null
    }
}
