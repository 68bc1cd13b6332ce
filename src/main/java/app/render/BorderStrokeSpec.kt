/*
 * Value type that pairs a stroke width with a brush and builds its equality, hash and text from
 * both fields.
 */
package app.render

import graphics.Brush
import unit.Dp

// Holds the width and brush of a border stroke.
class BorderStrokeSpec(@JvmField val width: Float, @JvmField val brush: Brush) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BorderStrokeSpec) {
            return false
        }
        // Width is compared through Dp.areEqual rather than ==, so equality follows that helper's
        // rule for floats.
        if (!Dp.areEqual(width, other.width)) {
            return false
        }
        if (brush != other.brush) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return brush.hashCode() + width.hashCode() * 31
    }

    override fun toString(): String {
        return "BorderStroke(width=" + Dp.format(width) + ", brush=" + brush + ")"
    }
}
