/*
 * Tints canvasRect, draws cropRect over it with Xor blending, then draws a rule-of-thirds grid
 * over the packed size at the packed offset.
 */
package app.crop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class GridLinesDrawer(
    private val palette: CropState,
    private val lineColor: Long,
    private val size: Long,
    private val offset: Long
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Dashes of 20 px alternate with 20 px gaps, starting at phase 0.
        val dashEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 20f), 0f)
        val visibleWidth = with(scope) { ShadowHandleDp.dp.toPx() }
        val hiddenWidth = with(scope) { GridLineDp.dp.toPx() }

        // lineColor is a packed Compose color value, reinterpreted as ULong, and this layer is
        // drawn at 65% alpha.
        scope.drawContext.canvas.drawRect(palette.canvasRect(), Paint().apply { color = Color(lineColor.toULong()); alpha = 0.65f })
        scope.drawContext.canvas.drawRect(palette.cropRect(), Paint().apply { color = Color.DarkGray; blendMode = BlendMode.Xor })

        repeat(4) { i ->
            val w = Float.fromBits((size shr 32).toInt()); val h = Float.fromBits(size.toInt())
            val x = Float.fromBits((offset shr 32).toInt()); val y = Float.fromBits(offset.toInt())
            // i runs from 0 to 3, so with w = 300 the vertical lines fall at x, x+100, x+200 and
            // x+300; only the two outer lines are solid and fully opaque.
            val isVisible = i == 0 || i == 3
            val ef = if (isVisible) null else dashEffect
            val sw = if (isVisible) visibleWidth else hiddenWidth
            val a = if (isVisible) 1f else 0.7f
            scope.drawLine(color = Color.White, start = Offset(x + w / 3 * i, y), end = Offset(x + w / 3 * i, y + h), strokeWidth = sw, pathEffect = ef, alpha = a)
            scope.drawLine(color = Color.White, start = Offset(x, y + h / 3 * i), end = Offset(x + w, y + h / 3 * i), strokeWidth = sw, pathEffect = ef, alpha = a)
        }
    }
}
