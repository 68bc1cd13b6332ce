/*
 * When called with the popup's layout coordinates, it works out the popup's vertical pixel offset
 * next to the target bounds and writes it into offsetState.
 */
package app.showcase

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import android.content.res.Configuration
import androidx.compose.ui.layout.LayoutCoordinates

class PopupOffsetCalculator(
    private val density: Density,
    private val configuration: Configuration,
    private val bounds: Rect,
    private val margin: Float,
    private val offsetState: MutableFloatState
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        // The configuration gives the height in dp; it is converted to pixels so it can be
        // compared with bounds.
        val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }

        val targetTop = bounds.top
        val targetBottom = bounds.bottom

        // Places the popup above the target or below it, depending on the space left.
        val popupOffset = if (screenHeight - targetTop < screenHeight - (screenHeight - targetBottom)) {
            // The test reduces to screenHeight - targetTop < targetBottom: a 2000 px screen with a
            // target at 1200..1400 gives 800 < 1400, so the popup goes above, at 1200 - margin -
            // popup height.
            targetTop - margin - coordinates.size.height
        } else {
            targetBottom + margin
        }
        offsetState.floatValue = popupOffset
    }
}
