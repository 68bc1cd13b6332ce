package app.ui.sections

import app.presenter.Navigator
import app.presenter.Presenter
import app.presenter.Screen
import app.presenter.ScreenContext
import app.screen.ConvertPhotoFormatScreen

public class ConvertPhotoFormatPresenterFactory(private val assistedConvertPhotoFormatPresenter: PresenterAssistedFactory) : Presenter.Factory {
    
    /**
     * Returns null for any screen that is not a ConvertPhotoFormatScreen.
     */
    override fun createPresenter(screen: Screen, navigator: Navigator, context: ScreenContext): Presenter<ConvertPhotoFormatState>? {
        return (screen as? ConvertPhotoFormatScreen)?.let {
            assistedConvertPhotoFormatPresenter.create(navigator, it.images, it.count, it.totalSize)
        }
    }
    
    public interface PresenterAssistedFactory {
        
        /**
         * An empty imageIds list makes the presenter work on all images.
         */
        public fun create(navigator: Navigator, imageIds: List<Long>, imageCount: Int, totalSize: Long): ConvertPhotoFormatPresenter
    }
}
