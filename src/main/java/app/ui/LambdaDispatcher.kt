/*
 * Chooses a one-argument behaviour by kind. Kinds 0 and 1 only cast to a placement scope and place
 * nothing, kind 2 passes a map entry's key field and value to ad.i_2, and other kinds run a
 * no-argument function.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class LambdaDispatcher(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        1 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        2 -> {
            val entry = p1 as Map.Entry<*, *>
            ad.i_2(
                (entry.key as ad.e_2).a,
                entry.value
            )
        }
        else -> {
            (p1 as Function0<*>).invoke()
            Unit
        }
    }
}
