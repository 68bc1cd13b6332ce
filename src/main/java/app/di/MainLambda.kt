/*
 * Bundles three composable bodies and one gesture callback in a single Function2, with i choosing
 * the branch and target the captured value. Branch 2 decides whether a pan or zoom event on a
 * zoomable image is consumed. It stores the first decision in the ZoomGestureState, so later
 * events reuse it for as long as it stays set. The other branches draw MainActivity's content, a
 * padded icon and a dialog button, each skipping its work when Compose reports that nothing
 * changed.
 */
package app.di

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.dialog.ButtonContent
import app.lambdas.DefaultCallback
import app.message.MessageDialog
import app.ui.lambdas.ClickLambda
import app.zoom.ZoomGestureState
import app.zoom.ZoomStatus
import com.lansavia.image.compressor.MainActivity
import kotlin.math.abs

/**
 * Each branch casts target to the type it needs, so a target that does not match i fails with
 * ClassCastException at invoke time.
 */
class MainLambda(
    val target: Any?,
    val i: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = Composer.Empty
        // consumed stays false unless branch 2 decides to consume. The composable branches return
        // Unit instead of this flag.
        var consumed = false
        when (i) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val mainUi = (target as MainActivity).mainUi
                    var callback = composer.rememberedValue()
                    // The callback captures nothing, so it is created once on first composition
                    // and then reused on every recomposition.
                    if (callback === empty) {
                        callback = DefaultCallback(1)
                        composer.updateRememberedValue(callback)
                    }
                    mainUi.Content(callback as () -> Unit, composer, 70)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.padding(8.dp)
                    // The icon has no content description and uses the default tint argument.
                    Icon(target as Painter, null, modifier, 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val pan = p1 as Offset
                val zoom = p2 as Float
                val state = target as ZoomGestureState
                // While zooming is disabled, every event returns false and no decision is cached.
                if (state.isEnabled) {
                    // A non-null cached value is reused as is; this branch only ever sets it and
                    // never clears it.
                    val cached = state.consumeDecision
                    var consume: Boolean
                    if (cached != null) {
                        consume = cached
                    } else {
                        // Decided once per gesture: a pure pan is consumed unless the image already sits at the edge it moves towards.
                        if (zoom == 1.0f) {
                            // At scale 1 a pure pan is never consumed, so the movement is left for
                            // others to handle.
                            if (state.zoomState.scale == 1.0f) {
                                consume = false
                            } else if (state.zoomStatus != ZoomStatus.NotZoomed) {
                                val zoomState = state.zoomState
                                // The ratio compares horizontal to vertical movement. Above 3
                                // counts as horizontal, below 0.33 as vertical, and anything
                                // between is diagonal and always consumed. For example, pan (12,
                                // 2) gives 6 and is horizontal, while (3, 3) gives 1 and is
                                // consumed. A y of 0 gives infinity, which is horizontal, and (0,
                                // 0) gives NaN, which fails both tests and is consumed.
                                val ratio = abs(pan.x) / abs(pan.y)
                                if (ratio > 3.0f) {
                                    val offsetX = zoomState.offsetX
                                    // A leftward pan with offsetX already at its lower bound is
                                    // released, and the next check releases a rightward pan at the
                                    // upper bound. For example, x = -5 at the lower bound gives
                                    // false, and x = 5 at the upper bound first gives true and is
                                    // then set to false.
                                    consume = !(pan.x < 0.0f) || offsetX.value != offsetX.lowerBound
                                    if (pan.x > 0.0f && offsetX.value == offsetX.upperBound) {
                                        consume = false
                                    }
                                } else if (!(ratio < 0.33)) {
                                    consume = true
                                } else {
                                    val offsetY = zoomState.offsetY
                                    // This is the vertical counterpart: an upward pan at offsetY's
                                    // lower bound, or a downward pan at its upper bound, is not
                                    // consumed.
                                    consume = !(pan.y < 0.0f) || offsetY.value != offsetY.lowerBound
                                    if (pan.y > 0.0f && offsetY.value == offsetY.upperBound) {
                                        consume = false
                                    }
                                }
                            } else {
                                // If the scale is not 1 but the status is still NotZoomed, a pure
                                // pan is consumed without any edge checks.
                                consume = true
                            }
                        } else {
                            // Any event whose zoom factor is not exactly 1 is treated as a pinch
                            // and consumed.
                            consume = true
                        }
                        // The decision is stored so later events in the gesture follow it, even if
                        // the image reaches an edge partway through.
                        state.consumeDecision = consume
                    }
                    if (consume) {
                        consumed = true
                    }
                }
                // The result reports whether this event was consumed: true only when zooming is
                // enabled and the decision says consume.
                return consumed
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val request = target as MessageDialog.Request
                    // changedInstance compares by identity, so a new Request object, even one
                    // equal to the old, rebuilds the ClickLambda.
                    val requestChanged = composer.changedInstance(request)
                    var onClick = composer.rememberedValue()
                    if (requestChanged || onClick === empty) {
                        onClick = ClickLambda(request, 10)
                        composer.updateRememberedValue(onClick)
                    }
                    // ButtonContent.label supplies the button's content, and the click handler is
                    // the remembered ClickLambda for this request.
                    Button(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ButtonContent.label, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
