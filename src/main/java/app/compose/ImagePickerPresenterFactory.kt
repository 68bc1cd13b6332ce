/*
 * A Circuit presenter factory that builds presenters only for ImagePickerScreen, passing the
 * navigator and the screen's action to an injected assisted factory. It returns null for any other
 * screen, so Circuit moves on to its other factories.
 */
package app.compose

import app.convert.PhotoTool
import app.screen.ImagePickerScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

public class ImagePickerPresenterFactory(
    private val assistedImagePickerPresenter: AssistedPresenterFactory
) : Presenter.Factory {
    public override fun create(
        screen: Screen, navigator: Navigator, context: CircuitContext
    ): Presenter<ImagePickerState>? {
        return if (screen is ImagePickerScreen) {
            assistedImagePickerPresenter.createPresenter(navigator, screen.action)
        } else null
    }

    public interface AssistedPresenterFactory {
        fun createPresenter(
            navigator: Navigator, action: PhotoTool
        ): ImagePickerPresenter
    }
}
