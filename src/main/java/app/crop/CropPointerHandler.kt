/*
 * Routes every drag on the crop surface to cropState.onDrag, passing the pointer change and the
 * drag delta; the handler keeps no state of its own.
 */
package app.crop

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class CropPointerHandler(private val cropState: CropState) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            this@invoke.detectDragGestures { change, dragAmount -> cropState.onDrag(change, dragAmount) }
        }
    }
}
