/*
 * Holds bounds and density with value equality. Two instances are equal when both fields are
 * equal, and hashCode combines the same two fields.
 */
package app.window

import u4.a_2

public class WindowMetrics(
    public val bounds: a_2,
    public val density: Float,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics
        if (bounds != other.bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
