/*
 * Lets Circuit obtain the compress photo presenter for a screen. create checks the screen type
 * and, for a CompressPhotoScreen, passes its images, count and totalSize with the navigator to an
 * AssistedFactory. For any other screen it returns null, so other factories can handle it.
 */
package compress.photo

import app.screen.CompressPhotoScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class CompressPhotoPresenterFactory(
    private val assistedCompressPhotoPresenter: AssistedFactory
) : Presenter.Factory {

    /**
     * Supplied from outside this code.
     */
    interface AssistedFactory {
        fun create(
            navigator: Navigator,
            images: List<Long>,
            totalImages: Int,
            totalSize: Long
        ): CompressPhotoPresenter
    }

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<CompressPhotoState>? {
        // A null result means this factory does not handle the screen.
        return if (screen is CompressPhotoScreen) {
            assistedCompressPhotoPresenter.create(
                navigator = navigator,
                images = screen.images,
                totalImages = screen.count,
                totalSize = screen.totalSize,
            )
        } else null
    }
}
