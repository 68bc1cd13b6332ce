/*
 * Converts a Coil dimension to pixels; an undefined one becomes Int.MIN_VALUE for FILL and
 * Int.MAX_VALUE for FIT.
 */
package pdf

import coil3.size.Dimension
import coil3.size.Scale

fun Dimension.resolveSize(scale: Scale) = when (this) {
    is Dimension.Pixels -> this.px
    else -> when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}
