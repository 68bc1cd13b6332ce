/*
 * Holds one home action as a label resource id, an icon resource id and a color value, with
 * equality, hashing and text built from all three fields.
 */
package intro

class HomeAction(
    val labelId: Int,
    val iconId: Int,
    val color: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeAction) {
            return false
        }
        if (labelId != other.labelId) {
            return false
        }
        if (iconId != other.iconId) {
            return false
        }
        // The color comparison goes through E0.d0_2.d, not through Long equality.
        if (!E0.d0_2.d(color, other.color)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash folds labelId's hash times 31 together with iconId through F0.f_2.b, and then
        // adds color's hash.
        val result = F0.f_2.b(iconId, labelId.hashCode() * 31, 31)
        E0.d0_2.n
        return color.hashCode() + result
    }

    override fun toString(): String {
        val colorText = E0.d0_2.j(color)
        return "HomeAction(labelId=" + labelId + ", iconId=" + iconId + ", color=" + colorText + ")"
    }
}
