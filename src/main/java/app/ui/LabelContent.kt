/*
 * Draws the body of a button or a detail block inside a composable lambda, choosing by kind. Kind
 * 0 lays out label as text, a 10f gap and a 20f arrow icon, and any other kind shows label as a
 * property table when it is present. Both branches draw only when the flags allow and otherwise
 * skip their group.
 */
package app.ui

import androidx.compose.foundation.layout.f_2

import details.PropertyTable

import material.IconImage
import material.TextLabel

import modifier.UiModifier

import resources.Drawables

import runtime.UiComposer

import spacing.Gap

// kind 0: label text followed by an arrow icon; otherwise: an optional property table.
class LabelContent(@JvmField val label: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val c0 = p2 as UiComposer
                val y = p3 as Int
                // 17 checks bit 0 and bit 4 together: the second argument is false only when those
                // bits are exactly 16, so y = 0 or y = 1 still asks to draw.
                if (c0.shouldRender(y and 1, y and 17 != 16)) {
                    TextLabel.show(label as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c0, 0, 0, 131070)
                    val empty = UiModifier.Empty
                    Gap.show(c0, f_2.o(empty, 10f))
                    IconImage.show(Drawables.load(c0, R.drawable.ic_arrow_right), null, f_2.k(empty, 20f), 0L, c0, 432, 8)
                } else {
                    c0.skipGroup()
                }
                return Unit
            }
            else -> {
                val c0 = p2 as UiComposer
                val bitLabel = p3 as Int
                if (c0.shouldRender(bitLabel and 1, bitLabel and 17 != 16)) {
                    // label must be a Map or null here, while kind 0 needs a String. The null and
                    // non-null cases open groups with different keys, so a table appearing or
                    // vanishing changes the group structure rather than its contents.
                    val map = label as Map<*, *>?
                    if (map == null) {
                        c0.startGroup(-434341869)
                    } else {
                        c0.startGroup(-434341868)
                        PropertyTable.show(map, null, c0, 0, 2)
                    }
                    c0.endGroup()
                } else {
                    c0.skipGroup()
                }
                return Unit
            }
        }
    }
}
