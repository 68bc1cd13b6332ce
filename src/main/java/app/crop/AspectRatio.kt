/*
 * Derives a size with a fixed width-to-height ratio from Compose layout constraints, taking either
 * the max or the min height or width as the anchor. Each of the four methods rounds the other side
 * to an int and rejects results that are not positive. When asked, it also checks that the size
 * fits the constraints. IntSize.Zero is the shared "no fit" result, so callers must check for it.
 */
package app.crop

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.isSatisfiedBy
import kotlin.math.roundToInt

class AspectRatio(val aspectRatio: Float) {

    init {
        // The ratio is a divisor in the height-for-width methods, so zero, negative and NaN values
        // fail here at construction.
        require(aspectRatio > 0f) { "aspectRatio $aspectRatio must be > 0" }
    }

    fun widthForHeight(
        constraints: Constraints,
        enforceConstraints: Boolean,
    ): IntSize {
        val height = constraints.maxHeight
        if (height != Constraints.Infinity) {
            // For example, ratio 1.5 and maxHeight 200 give width 300. A very small ratio can
            // round to 0, which the next check rejects.
            val width = (height * aspectRatio).roundToInt()
            if (width > 0) {
                val size = IntSize(width, height)
                // With enforceConstraints false, the size is returned even when the width falls
                // outside minWidth..maxWidth.
                if (!enforceConstraints || constraints.isSatisfiedBy(size)) {
                    return size
                }
            }
        }
        return IntSize.Zero
    }

    fun heightForWidth(
        constraints: Constraints,
        enforceConstraints: Boolean,
    ): IntSize {
        val width = constraints.maxWidth
        if (width != Constraints.Infinity) {
            // For example, ratio 1.5 and maxWidth 300 give height 200.
            val height = (width / aspectRatio).roundToInt()
            if (height > 0) {
                val size = IntSize(width, height)
                if (!enforceConstraints || constraints.isSatisfiedBy(size)) {
                    return size
                }
            }
        }
        return IntSize.Zero
    }

    fun minWidthForHeight(
        constraints: Constraints,
        enforceConstraints: Boolean,
    ): IntSize {
        val height = constraints.minHeight
        // minHeight is never infinite, so there is no infinity check here. A minHeight of 0 gives
        // width 0 and therefore IntSize.Zero.
        val width = height.let { (it * aspectRatio).roundToInt() }
        if (width > 0) {
            val size = IntSize(width, height)
            if (!enforceConstraints || constraints.isSatisfiedBy(size)) {
                return size
            }
        }
        return IntSize.Zero
    }

    fun minHeightForWidth(
        constraints: Constraints,
        enforceConstraints: Boolean,
    ): IntSize {
        val width = constraints.minWidth
        val height = width.let { (it / aspectRatio).roundToInt() }
        if (height > 0) {
            val size = IntSize(width, height)
            if (!enforceConstraints || constraints.isSatisfiedBy(size)) {
                return size
            }
        }
        return IntSize.Zero
    }
}
