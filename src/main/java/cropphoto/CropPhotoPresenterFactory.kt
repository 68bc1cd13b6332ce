/*
 * Lets Circuit build a CropPhotoPresenter only for a CropPhotoScreen, passing the screen's path
 * and optional earlier crop to the injected AssistedFactory. Any other screen yields null so that
 * Circuit can ask other factories.
 */
package cropphoto

import app.screen.CropPhotoScreen
import app.screen.CropResult
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class CropPhotoPresenterFactory(
    private val assistedFactory: AssistedFactory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<CropPhotoState>? {
        return if (screen is CropPhotoScreen) {
            assistedFactory.create(
                navigator = navigator,
                path = screen.path,
                screenState = screen.crop
            )
        } else {
            null
        }
    }

    /**
     * Supplied from outside the class; the navigator comes from Circuit at create time.
     */
    interface AssistedFactory {
        fun create(
            navigator: Navigator,
            path: String,
            screenState: CropResult?
        ): CropPhotoPresenter
    }
}
