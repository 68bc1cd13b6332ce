/*
 * Wraps a CanvasImage as a Compose Painter, stretching the image's own width and height onto the
 * draw area and drawing it through the native canvas.
 */
package app.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import app.image.CanvasImage

internal class DrawablePainter(private val image: CanvasImage) : Painter() {

    override val intrinsicSize: Size
        get() {
            // Non-positive dimensions are reported as NaN rather than zero.
            val width = if (image.width > 0) image.width.toFloat() else Float.NaN
            val height = if (image.height > 0) image.height.toFloat() else Float.NaN
            return Size(width, height)
        }

    override fun DrawScope.onDraw() {
        // Scale the image so it fills the draw size.
        val width = image.width
        // Each axis scales on its own, so aspect ratio is not kept: a 100x50 image in a 200x200
        // area gets scaleX 2 and scaleY 4; a non-positive dimension falls back to 1.
        val scaleX = if (width > 0) size.width / width else 1f
        val height = image.height
        val scaleY = if (height > 0) size.height / height else 1f

        // Draw the underlying image to our canvas.
        val state = drawContext
        val previousSize = state.size
        // save and restore bracket the scale so later drawing is unscaled, and the finally block
        // restores even if image.draw throws.
        state.canvas.save()
        try {
            state.transform.scale(scaleX, scaleY, Offset.Zero)
            image.draw(drawContext.canvas.nativeCanvas)
        } finally {
            state.canvas.restore()
            // The size is put back too, leaving drawContext as the caller set it.
            state.size = previousSize
        }
    }
}
