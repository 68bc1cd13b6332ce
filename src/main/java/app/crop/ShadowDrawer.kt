/*
 * Draws two rectangles in the packed color, one offsetPx wide and blurPx tall and the other the
 * reverse, so both share the same top-left corner after translation.
 */
package app.crop

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp

class ShadowDrawer(private val strokeWidth: Float, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val strokeW = strokeWidth; val colr = color
        val blurPx = with(scope) { 35.dp.toPx() }
        val offsetPx = with(scope) { 4.dp.toPx() }
        val handleSize = with(scope) { ShadowHandleDp.dp.toPx() }
        // Rotated around the center; the two bars form an L shifted towards the top-left
        scope.rotate(strokeW) {
            // Both axes move by the same amount; with a 35 dp blur and a 4 dp offset, the shift is
            // -17.5 dp - 2 dp - handleSize.
            val shift = -blurPx / 2 - offsetPx / 2 - handleSize
            translate(shift, shift) {
                drawRect(color = Color(colr.toULong()), size = Size(offsetPx, blurPx))
                drawRect(color = Color(colr.toULong()), size = Size(blurPx, offsetPx))
            }
        }
    }
}
