/*
 * Subcomposes CropContent, measures it to at least the packed size and places it at the packed
 * offset through PlaceCropContent, inside a layout that takes the parent's maximum width and
 * height.
 */
package app.crop

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.convert.Option

class CropSubcomposeMeasure(
    private val size: Long,
    private val cropState: CropState,
    private val frame: Option,
    private val offset: Long
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val content = scope.subcompose("content") {
            CropContent(cropState, frame)
        }
        val bounds = size
        // The high 32 bits hold the width's float bits and the low 32 bits hold the height's;
        // negative values clamp to 0.
        val width = Math.round(Float.fromBits((bounds shr 32).toInt())).coerceAtLeast(0)
        val height = Math.round(Float.fromBits(bounds.toInt())).coerceAtLeast(0)
        // Only minimums are set, so the content can grow larger than size.
        val footerPlaceable = content.first().measure(Constraints(minWidth = width, minHeight = height))
        return scope.layout(constraints.maxWidth, constraints.maxHeight) {
            PlaceCropContent(placeable = footerPlaceable, position = offset).invoke(this)
        }
    }
}
