/*
 * Function2 that always reads p1 as a Composer and picks its output by kind. Kind 0 places owner's
 * composable content in a Box with 4 dp start padding. Every other kind shows an AspectRatioPicker
 * for owner, a CropPhotoState, and sends the user's choice back into that state as an event.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.convert.Option
import cropphoto.AspectRatioPicker
import cropphoto.CropPhotoEvent
import cropphoto.CropPhotoState

class ScaffoldLambda(
    val owner: Any,
    val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        when (kind) {
            0 -> {
                val block: @Composable () -> Unit = {
                Box(
                    modifier = Modifier.padding(start = 4.dp),
                ) {
                    val content = owner as (Composer, Int) -> Unit
                    content(currentComposer, 0)
                }
                }
                (block as (Composer, Int) -> Unit)(composer, 0)
            }
            else -> {
                val state = owner as CropPhotoState
                // The selection callback is cached in the composer's slot. It is rebuilt only when
                // the state object differs from the last composition or the slot is still empty,
                // so recompositions with the same state reuse one lambda instance.
                val changedState = composer.changed(state)
                var lambda = composer.rememberedValue()
                if (changedState || lambda == Composer.Empty) {
                    lambda = { option: Option -> state.eventSink(CropPhotoEvent.AspectRatioChanged(option)) }
                    composer.updateRememberedValue(lambda)
                }
                val block: @Composable () -> Unit = {
                AspectRatioPicker(
                    state.selectedAspectRatio,
                    lambda as (Option) -> Unit,
                )
                }
                (block as (Composer, Int) -> Unit)(composer, 0)
                Unit
            }
        }
        return Unit
    }
}
