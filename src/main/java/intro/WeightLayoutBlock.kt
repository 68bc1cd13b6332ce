/*
 * Measures the wrapped content with the incoming constraints unchanged, reports exactly that size
 * and places it at the origin, so as a layout modifier it passes measurement straight through.
 */
package intro

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class WeightLayoutBlock : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(measureScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return measureScope.layout(
            placeable.width,
            placeable.height,
            emptyMap(),
        ) { placeable.place(0, 0) }
    }
}
