/*
 * Adapts a one-argument callback to one of five actions picked by kind, casting target and
 * argument to what that action needs, so a mismatched pair throws ClassCastException.
 */
package app.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import callback.Callback
import app.convert.Image2
import feature.Persister

class CallbackAdapter1(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (target as ImagePickerState).onEvent(ScreenEvent.ImageClicked(p1 as Image2)); Unit }
        1 -> { (target as Persister).save(p1 as HashMap<*, *>); Unit }
        2 -> { (target as Q.B0_2).b(p1 as Offset); Unit }
        // Every other kind, negative ones included, draws a rect over the whole DrawScope in the
        // Color held by the target State.
        3 -> { (target as Callback).invoke(); Unit }
        else -> { val _s = p1 as DrawScope; _s.drawRect(color = (target as State<*>).value as Color); Unit }
    }
}
