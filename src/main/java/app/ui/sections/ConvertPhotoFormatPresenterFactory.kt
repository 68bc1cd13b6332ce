/*
 * Creates the convert presenter for a ConvertPhotoFormatScreen, passing the screen's images, count
 * and totalSize to the assisted factory. Any other screen gets null, so another factory can
 * answer.
 */
package app.ui.sections

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import app.screen.ConvertPhotoFormatScreen

public class ConvertPhotoFormatPresenterFactory(private val assistedConvertPhotoFormatPresenter: PresenterAssistedFactory) : Presenter.Factory {
    
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<ConvertPhotoFormatState>? {
        return (screen as? ConvertPhotoFormatScreen)?.let {
            assistedConvertPhotoFormatPresenter.create(navigator, it.images, it.count, it.totalSize)
        }
    }
    
    /**
     * Supplies only the per-screen arguments; the presenter's other dependencies come from
     * whatever implements it.
     */
    public interface PresenterAssistedFactory {
        
        public fun create(navigator: Navigator, imageIds: List<Long>, imageCount: Int, totalSize: Long): ConvertPhotoFormatPresenter
    }
}
