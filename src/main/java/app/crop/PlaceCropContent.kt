/*
 * Places the placeable at position, unpacking x from the high 32 float bits and y from the low 32,
 * each rounded to whole pixels.
 */
package app.crop

import androidx.compose.ui.layout.Placeable

class PlaceCropContent(private val placeable: Placeable, private val position: Long) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(Math.round(Float.fromBits((position shr 32).toInt())), Math.round(Float.fromBits(position.toInt()))) }
    }
}
