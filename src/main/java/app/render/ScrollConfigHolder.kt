/*
 * Holds a dynamic composition local for OverscrollConfiguration that compares provided values
 * structurally.
 */
package app.render

import runtime.DynamicCompositionLocal
import runtime.StructuralEqualityPolicy

object ScrollConfigHolder {
    @JvmField
    val scrollConfigLocal =
        DynamicCompositionLocal<OverscrollConfiguration?>(SupplierAdapter(0), StructuralEqualityPolicy.instance)
}
