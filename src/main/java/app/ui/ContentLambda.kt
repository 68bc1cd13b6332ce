/*
 * Bundles several unrelated composable bodies and one scroll callback into a single class. The
 * body is chosen by an integer kind, and the two untyped values are cast to whatever that branch
 * needs. Callers must pair each kind with matching argument types, since a mismatch throws
 * ClassCastException when the body runs, not when the object is built. The two-argument invoke is
 * separate from the composable one and drives incremental scrolling from an animated value.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.crop.CornerHandle
import app.crop.CropPointerHandler
import app.crop.CropState
import app.editor.EditorCallbacks
import app.home.HomeCallbacks
import app.model.CropMode
import app.options.OptionAction
import app.screens.ScreenCallbacks
import app.scroll.ScrollSession
import app.theme.AppTypography
import kotlin.jvm.internal.Ref

// Content selected by [kind]; [first] and [second] are the values it works on.
class ContentLambda(private val kind: Int, private val first: Any?, private val second: Any?) {

    @Composable
    operator fun invoke() {
        // Kind 3 has no branch of its own, so it falls to else along with any other unmatched
        // value.
        when (kind) {
            0 -> {
                Text(
                    text = first as String,
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
                    style = second as TextStyle,
                )
            }

            1 -> {
                // Reading the State here subscribes this scope, so the branch recomposes when the
                // flag flips. The value goes to the first slot before the trailing content.
                val value = (second as State<Boolean>).value
                (first as @Composable (Boolean) -> Unit)(value)
                TrailingContent()
            }

            2 -> {
                // Only the small shape is replaced, with an 11dp rounded corner. The other shapes
                // keep the enclosing theme's values, while colors and typography come from first
                // and the app typography.
                MaterialTheme(
                    colorScheme = first as ColorScheme,
                    shapes = MaterialTheme.shapes.copy(small = RoundedCornerShape(11.dp)),
                    typography = AppTypography,
                    content = second as @Composable () -> Unit,
                )
            }

            4 -> {
                val state = first as CropState
                // The handler is remembered per state, so the same instance survives
                // recompositions while state is unchanged.
                Box(Modifier.pointerInput(Unit, remember(state) { CropPointerHandler(state) })) {
                    if (second as CropMode !is CropMode.Fixed) {
                        // Corner handles sit 4dp outside the frame, each rotated to face its corner.
                        val offset = 4.dp
                        // Rotation steps by 90 degrees around the frame: 0 at top-start, 90 at
                        // top-end, 180 at bottom-end, 270 at bottom-start. Each callback object is
                        // remembered per state.
                        CornerHandle(Alignment.TopStart, -offset, -offset, 0f, 0L, remember(state) { StateCallbacks(state, 2) })
                        CornerHandle(Alignment.BottomStart, -offset, offset, 270f, 0L, remember(state) { EditorCallbacks(state, 1) })
                        CornerHandle(Alignment.BottomEnd, offset, offset, 180f, 0L, remember(state) { HomeCallbacks(state, 1) })
                        CornerHandle(Alignment.TopEnd, offset, -offset, 90f, 0L, remember(state) { ScreenCallbacks(state, 2) })
                    }
                }
            }

            else -> {
                val label = stringResource(2131952249)
                val onChange = first as (Boolean) -> Unit
                // The action is rebuilt only when onChange changes. The cast of second happens
                // inside remember, so a new second is not picked up until then.
                OptionButton(
                    label,
                    onClick = remember(onChange) { OptionAction(onChange, second as MutableState<Boolean>) },
                )
            }
        }
    }

    // Scrolls by the part of the animated value not yet applied and records what was consumed.
    operator fun invoke(value: Float, velocity: Float) {
        val previous = first as Ref.FloatRef
        // Example: previous is 10 and value is 25, so delta is 15. If scrollBy consumes only 12,
        // previous becomes 22, and the 3 left over is requested again on the next call.
        val delta = value - previous.element
        val consumed = (second as ScrollSession).scope.scrollBy(delta)
        previous.element += consumed
    }
}
