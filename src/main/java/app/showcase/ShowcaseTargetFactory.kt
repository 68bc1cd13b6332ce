package app.showcase

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.material3.MaterialTheme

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
            val colors = MaterialTheme.shapes.small
            val materialColors = MaterialTheme.colorScheme

            // The style is built once per composition and captured by the layout callback below.
            val style = ShowcaseStyle(
                materialColors.inverseOnSurface.copy(alpha = 0.90f),
                materialColors.surfaceVariant,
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

    /** [applyTarget] in the form the picker's selection bar calls: `Modifier.applyTarget(0)`. */
    @JvmName("applyTargetTo")
    fun Modifier.applyTarget(index: Int): Modifier = applyTarget(this, index)

    /** [applyTarget] under the name the editor's top bar calls (IntroShowcaseScope). */
    fun Modifier.introShowcaseTarget(index: Int): Modifier = applyTarget(this, index)
}
