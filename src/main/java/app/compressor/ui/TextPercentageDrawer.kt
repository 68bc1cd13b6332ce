/*
 * Lays out the percentage text and sizes a rounded box around it. It then shifts the canvas to the
 * box's corner, draws the box and then the centred text, and shifts the canvas back.
 */
package app.compressor.ui

/** Draws the current progress as a percentage label in a rounded box above the slider. */
public class TextPercentageDrawer(
    public val measurer: i1.K_2,
    public val textStyle: i1.O_2,
    public val progressState: k0.m0_2,
    public val color: Long,
) : (G0.d_2) -> Unit {
    public override operator fun invoke(drawScope: G0.d_2) {
        // %% prints a literal percent sign, so a progress of 0.42 gives 42 before formatting and
        // renders as "42%".
        val percentage = String.format("%d%%", C2.d_2.z(progressState.e() * 100))
        val textLayout = i1.K_2.a(measurer, percentage, textStyle)

        val textSize = textLayout.c
        // The layout size packs the width in the high 32 bits and the height in the low 32 bits.
        val textWidth = (textSize shr 32).toInt().toFloat()
        val boxWidth = drawScope.q1(14f) + textWidth
        val textHeight = (textSize and 0xffffffffL).toInt().toFloat()
        val boxHeight = drawScope.q1(5f) + textHeight
        val cornerRadius = drawScope.q1(10f)

        val top = -drawScope.q1(35f)
        // left is q1(10f) minus half the box width, so the box is centred on that x offset.
        val left = drawScope.q1(10f) + -boxWidth / 2f

        drawScope.s1().a.j(left, top)
        // The translation is undone in finally, so later drawing is not left offset even if
        // drawing throws.
        try {
            val boxSize = (boxWidth.toRawBits().toLong() shl 32) or (boxHeight.toRawBits().toLong() and 0xffffffffL)
            val radius = (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL)

            G0.d_2.d0(drawScope, color, 0L, boxSize, radius, null, 0, 242)

            i1.M_2.a(
                drawScope,
                textLayout,
                (((boxWidth - textWidth) / 2f).toRawBits().toLong() shl 32) or
                    (((boxHeight - textHeight) / 2f).toRawBits().toLong() and 0xffffffffL),
            )
        } finally {
            drawScope.s1().a.j(-left, -top)
        }
    }
}
