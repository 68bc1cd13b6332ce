/*
 * Ways to choose an output page size: keep the original, scale it, fix one side, set exact
 * dimensions, or target a file size. sizeFor turns a choice plus source dimensions into a target
 * pair, or null when no pixel size applies, and describe builds the text label from that same
 * result.
 */
package app.convert

import format.Numbers
import imagescale.scaleResolution

sealed interface PageSize2 {

    data object Original : PageSize2

    data class Scaled(val scale: Float) : PageSize2

    data class FixedWidth(val value: Int) : PageSize2 {
        fun ratio(custom: Custom): Float? {
            // Runs this FixedWidth's sizeFor on the custom dimensions and returns width over
            // height, e.g. 600x800 with value 1002 gives 1002/1336.
            return super.sizeFor(custom.width, custom.height)?.let { (w, h) -> w / h.toFloat() }
        }
    }

    data class Custom(val width: Int, val height: Int) : PageSize2

    data class CustomFileSize(val value: Float? = null, val unit: SizeUnit? = null) : PageSize2

    fun sizeFor(width: Int, height: Int): Pair<Int, Int>? = when (this) {
        is Original -> null
        is Scaled -> scaleResolution(scale, width, height)
        is CustomFileSize -> null
        is FixedWidth -> run {
            // value fixes the shorter side, rounded up to even: with value 1001, a 600x800 source
            // gives 1002x1336, and 800x600 gives 1336x1002, with the other side also bumped to
            // even.
            val ratio = width.toFloat() / height
            val targetSize = value.let { r -> if (r % 2 != 0) r + 1 else r }
            if (width <= height) {
                val targetHeight = (targetSize / ratio).toInt()
                val targetEvenHeight = if (targetHeight % 2 != 0) targetHeight + 1 else targetHeight
                targetSize to targetEvenHeight
            } else {
                val targetWidth = (targetSize * ratio).toInt()
                val targetEvenWidth = if (targetWidth % 2 != 0) targetWidth + 1 else targetWidth
                targetEvenWidth to targetSize
            }
        }

        is Custom -> this.width to this.height
    }

    /**
     * Original and CustomFileSize give an empty label; with wrap, the size from sizeFor is shown,
     * otherwise scale times 100 as a percent or value followed by "P".
     */
    fun describe(wrap: Custom?, showScale: Boolean) = when (this) {
        is Original -> ""
        is Scaled -> if (wrap != null) {
            val size = sizeFor(wrap.width, wrap.height)
            val width = size?.first
            val height = size?.second
            val scaleText = if (showScale) " - ${Numbers.format(scale * 100)}%" else ""
            "$width x $height$scaleText"
        } else {
            "${Numbers.format(scale * 100)}%"
        }

        is FixedWidth -> if (wrap != null) {
            val size = sizeFor(wrap.width, wrap.height)
            val width = size?.first
            val height = size?.second
            "$width x $height"
        } else {
            "${value}P"
        }

        is CustomFileSize -> ""
        is Custom -> "$width x $height"
    }
}
