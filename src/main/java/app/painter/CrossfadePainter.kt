package app.painter

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * A [Painter] that draws [startPainter] and then fades-in [endPainter] on top using [alpha]. The animation
 * is finished when the [endPainter] has fully faded-in.
 */
class CrossfadePainter(
    private var startPainter: Painter?,
    private val endPainter: Painter?,
    private val scale: ContentScale,
    private val durationMillis: Duration,
    private val reverseFade: Boolean,
    fadeStart: Boolean,
) : Painter() {

    private val clockFactory: TimeSource = TimeSource.Monotonic

    /**
     * Written every unfinished frame. The write is snapshot state that onDraw reads, so it
     * invalidates the draw and onDraw runs again.
     */
    private val frameCounter = mutableIntStateOf(0)

    private var alpha: Float = 1f
    private var colorFilter: ColorFilter? = null
    private var finished: Boolean = false
    /**
     * Set on the first draw rather than at construction, so the fade is timed from when drawing
     * begins.
     */
    private var timer: TimeMark? = null

    /**
     * Computed once. A null painter counts as Size.Zero, which is specified. Example: start 100x50
     * and end 80x120 give 100x120.
     */
    override val intrinsicSize: Size = run {
        val startSize = startPainter?.intrinsicSize ?: Size.Zero
        val endSize = endPainter?.intrinsicSize ?: Size.Zero
        val isStartSpecified = startSize.isSpecified
        val isEndSpecified = endSize.isSpecified
        when {
            isStartSpecified && isEndSpecified -> {
                val width = max(startSize.width, endSize.width)
                val height = max(startSize.height, endSize.height)
                Size(width, height)
            }
            fadeStart -> when {
                isStartSpecified -> startSize
                isEndSpecified -> endSize
                else -> Size.Unspecified
            }
            else -> Size.Unspecified
        }
    }

    /**
     * Returning true means this painter applies alpha itself, in onDraw.
     */
    override fun applyAlpha(alpha: Float) = run { this.alpha = alpha; true }

    override fun applyColorFilter(colorFilter: ColorFilter?) = run { this.colorFilter = colorFilter; true }

    override fun DrawScope.onDraw() {
        // Short-circuit if the animation is finished.
        if (finished) {
            drawPainter(this, endPainter, alpha)
            return
        }

        // On the first frame almost no time has passed, so the fraction starts near 0.
        val startTime = timer ?: clockFactory.markNow().also { timer = it }

        // Calculate the fraction fading in `endPainter` and fading out `startPainter`.
        val fraction = (startTime.elapsedNow().inWholeMilliseconds.toFloat() / durationMillis.inWholeMilliseconds)
            .coerceIn(0f, 1f)
        // Example: alpha 1 at fraction 0.25 gives endAlpha 0.25. startAlpha is 0.75 with
        // reverseFade, otherwise it stays 1.
        var startAlpha = alpha
        val endAlpha = fraction * alpha
        if (reverseFade) {
            // Fade out the start painter if requested.
            startAlpha = alpha - endAlpha
        }

        // Draw the previous drawable and the current drawable on top.
        finished = fraction >= 1f
        // Start is drawn first so that end lands on top of it.
        drawPainter(this, startPainter, startAlpha)
        drawPainter(this, endPainter, endAlpha)

        // Clean up if there is nothing left to animate.
        if (finished) {
            // Later frames take the short-circuit and draw only endPainter, so the start reference
            // is dropped.
            startPainter = null
        } else {
            // Changing the counter triggers another draw.
            frameCounter.intValue = frameCounter.intValue + 1
        }
    }

    /**
     * Does nothing for a null painter or an alpha of zero or less.
     */
    fun drawPainter(drawScope: DrawScope, painter: Painter?, alpha: Float) {
        if (painter == null || alpha <= 0) return

        // The scaled destination size. If either the source or destination size are unspecified
        // or empty, default to the destination size.
        val dstSize = drawScope.size
        val srcSize = painter.intrinsicSize
        val scaledSize = if (srcSize.isUnspecified || srcSize.isEmpty() || dstSize.isUnspecified || dstSize.isEmpty()) {
            dstSize
        } else {
            // Example: src 100x50 and dst 200x200 with ContentScale.Fit give a factor of 2, so the
            // result is 200x100.
            srcSize * scale.computeScaleFactor(srcSize, dstSize)
        }

        // With no usable destination size there is nothing to center against.
        if (dstSize.isUnspecified || dstSize.isEmpty()) {
            with(painter) { drawScope.draw(scaledSize, alpha, colorFilter) }
        } else {
            // Align the scaled size in the center of the dstSize.
            val dx = (dstSize.width - scaledSize.width) / 2
            // Example: a 200x100 image in 200x200 gives dy = 50. A negative inset centers content
            // larger than the bounds.
            val dy = (dstSize.height - scaledSize.height) / 2
            drawScope.inset(dx, dy) {
                with(painter) { draw(scaledSize, alpha, colorFilter) }
            }
        }
    }
}
