/*
 * Adapts a one-argument callback to one of three actions picked by kind: an image click event, a
 * pointer drag forwarded to a renderer, or a block launched on a coroutine scope.
 */
package app.compose

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import app.convert.Image2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import render.Renderer
import tasks.Scope

class CallbackAdapter2(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val _t = target
        return when (kind) {
            0 -> { (_t as ImagePickerState).onEvent(ScreenEvent.ImageClicked(p1 as Image2)); Unit }
            // Only horizontal movement reaches the renderer, and consuming the change afterwards
            // marks it as handled for other pointer input handlers.
            1 -> { val _e = p1 as PointerInputChange; (_t as Renderer).invoke(_e, _e.positionChange().x); _e.consume(); Unit }
            else -> { val _c = p1 as () -> Any?; (_t as Scope).coroutineScope.launch(Dispatchers.Main.immediate) { _c.invoke() }; Unit }
        }
    }
}
