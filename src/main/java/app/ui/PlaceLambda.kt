/*
 * Places the stored Placeable at the origin of the given placement scope. Kind 0 uses absolute
 * place; any other kind uses placeRelative, which mirrors x in right-to-left layouts.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class PlaceLambda(private val placeable: Placeable, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val layout = p1 as Placeable.PlacementScope
        return when (kind) {
            0 -> {
                with(layout) {
                    placeable.place(0, 0)
                }
                Unit
            }
            else -> {
                with(layout) {
                    placeable.placeRelative(0, 0)
                }
                Unit
            }
        }
    }
}
