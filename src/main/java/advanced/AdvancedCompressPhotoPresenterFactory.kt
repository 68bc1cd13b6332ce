/*
 * Maps an AdvancedCompressPhotoScreen to a presenter by giving the assisted factory the navigator
 * and the screen's images, count and totalSize. Any other screen returns null, so Circuit moves on
 * to other factories.
 */
package advanced

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import app.screen.AdvancedCompressPhotoScreen

public class AdvancedCompressPhotoPresenterFactory(
    private val assistedAdvancedCompressPhotoPresenter: AssistedPresenterFactory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? = when (screen) {
    is AdvancedCompressPhotoScreen -> assistedAdvancedCompressPhotoPresenter.create(
      navigator, screen.images, screen.count, screen.totalSize,
    )
    else -> null
  }

  /**
   * Only the navigator and the per-screen values come through here. The presenter's repositories
   * and scope must be supplied by whatever implements this interface.
   */
  public interface AssistedPresenterFactory {
    public fun create(
      navigator: Navigator,
      imageIds: List<Long>,
      totalImages: Int,
      totalSize: Long,
    ): AdvancedCompressPhotoPresenter
  }
}
