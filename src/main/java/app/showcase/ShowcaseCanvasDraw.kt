/*
 * Makes three kinds of calls on the draw scope in turn. The first uses the style's background
 * color and alpha. The second is made once per progress value with the highlight color. The third
 * uses the scrim color and depends on the outline's kind, and for w0_2.a_2 it draws nothing.
 */
package app.showcase

import D0.g_2
import E0.w0_2
import G0.d_2

/** Draws the showcase overlay around the given target. */
internal class ShowcaseCanvasDraw(
    private val targets: IntroShowcaseTarget,
    private val progressValues: ArrayList<Float>,
    private val palette: g_2,
    private val radius: Int
) : Function1<G0.d_2, Unit> {

    override fun invoke(drawScope: d_2) {

        val style = targets.style

        d_2.V(drawScope, style.backgroundColor, 0L, drawScope.y(), style.alpha, 0, 114)

        progressValues.forEach { progress ->
            val value = 2f * (radius * progress)
            // The value doubles radius times progress and is passed with 1 - progress, so radius
            // 40 and progress 0.25 give 20 with 0.75.
            d_2.l0(drawScope, style.highlightColor, value, palette.b(), 1 - progress, null, 112)
        }

        val outlineShape: w0_2 = style.shape.a(palette.c(), drawScope.layoutDirection, drawScope)
        when (outlineShape) {
            is w0_2.a_2 -> Unit
            is w0_2.b_2 -> {
                d_2.V(drawScope, style.scrimColor, palette.d(), outlineShape.a.c(), 1.0f, 11, 48)
            }
            is w0_2.c_2 -> {
                // Uses the x radius of the first corner for both axes of every corner.
                val cornerX = Float.fromBits((outlineShape.a.h shr 32).toInt())
                val cornerBits = cornerX.toRawBits().toLong()
                // Copies one 32-bit pattern into both halves, so an x radius of 12f fills the high
                // and the low word with the bits of 12f.
                val cornerRadius = (cornerBits shl 32) or (cornerBits and 0xffffffffL)
                d_2.d0(
                    drawScope,
                    style.scrimColor,
                    palette.d(),
                    outlineShape.a().c(),
                    cornerRadius,
                    null,
                    11,
                    112
                )
            }
        }
    }
}
