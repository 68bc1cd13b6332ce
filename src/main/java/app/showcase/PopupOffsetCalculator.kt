package app.showcase

import D0.g_2
import android.content.res.Configuration
import androidx.compose.ui.layout.LayoutCoordinates
import k0.m0_2

class PopupOffsetCalculator(
    private val density: v1.c_2,
    private val configuration: Configuration,
    private val bounds: g_2,
    private val margin: Float,
    private val offsetState: m0_2
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        val screenHeight = density.q1(configuration.screenHeightDp.toFloat())

        val targetTop = bounds.b
        val targetBottom = bounds.d

        // Places the popup above the target or below it, depending on the space left.
        val popupOffset = if (screenHeight - targetTop < screenHeight - (screenHeight - targetBottom)) {
            targetTop - margin - coordinates.size.height
        } else {
            targetBottom + margin
        }
        offsetState.n(popupOffset)
    }
}
