package app.showcase

import E0.d0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import g0.n0_2
import g0.v2_2

/** Registers composables as showcase targets of the given [state]. */
class ShowcaseTargetFactory internal constructor(
    private val state: IntroShowcaseState,
) {

    /**
     * Marks the coordinate of the given composable as a target of the view.
     * @param modifier the modifier to extend.
     * @param index the index of the target, used as its key in the state.
     */
    fun applyTarget(modifier: Modifier, index: Int): Modifier {
       // composed gives each use site its own composition, so the colors come from the locals
       // where the target is placed.
       return modifier.composed {
            val colors = v2_2.a_5.current.b
            val materialColors = n0_2.a_5.current

            // The style is built once per composition and captured by the layout callback below.
            val style = ShowcaseStyle(
                d0_2.c(0.90f, materialColors.v),
                materialColors.r,
                colors
            )

            // This runs after every layout change, so the stored coordinates follow the target's
            // latest position and the last pass wins.
            onGloballyPositioned { coordinates ->
                state.targets[index] = IntroShowcaseTarget(
                    index = index,
                    coordinates = coordinates,
                    style = style
                )
            }
        }
    }
}
