/*
 * Turns drag gestures on a pointer scope into pairs of single-axis callbacks, consuming each
 * change so enclosing gesture handlers don't also act on it.
 */
package app.crop

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

class DragDetectCoroutine(
    private val scope: PointerInputScope,
    private val onDrag: (Boolean, Float) -> Unit,
) {
    // Reports the horizontal (true) and vertical (false) drag deltas separately
    suspend fun run() = with(scope) {
        detectDragGestures { change: PointerInputChange, dragAmount: Offset ->
            change.consume()
            // The x call runs before the y call, so a corner handle applies its width change and
            // then its height change, each through a separate updateCrop.
            onDrag(true, dragAmount.x)
            onDrag(false, dragAmount.y)
        }
    }
}
