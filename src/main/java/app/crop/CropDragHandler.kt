/*
 * Wraps a (horizontal, amount) drag callback as a pointer input handler, running
 * DragDetectCoroutine on the pointer scope inside a coroutineScope.
 */
package app.crop

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class CropDragHandler(
    private val onDrag: (Boolean, Float) -> Unit,
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        coroutineScope {
            DragDetectCoroutine(this@invoke, onDrag).run()
        }
    }
}
