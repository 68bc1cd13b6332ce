package app.crop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange

class CropState(
    rect: Rect,
) {
    val boundsState: MutableState<Rect> = mutableStateOf(rect)

    val cropRectState: MutableState<Rect> = mutableStateOf(rect)

    /**
     * Computed once from the constructor rect; later bound changes never alter it.
     */
    val isBoundsSet = rect != Rect.Zero

    /**
     * Starts with both states empty, so isBoundsSet is false.
     */
    constructor() : this(Rect.Zero)

    val isDragging: MutableState<Boolean> = mutableStateOf(false)

    fun updateCrop(rect: Rect, isDragging: Boolean) {
        // A false argument leaves the flag unchanged.
        if (isDragging)
            this.isDragging.value = true

        // A side shorter than 200 px keeps the current crop edges, otherwise the edges are clamped to the bounds
        val left = if ((rect.right - rect.left) < 200f) {
            getCropRect().left
        } else {
            // Example: bounds 0..1000 and a requested left of -20 with width 520 gives left 0.
            rect.left.coerceAtLeast(getBounds().left)
        }

        val top = if ((rect.bottom - rect.top) < 200f) {
            getCropRect().top
        } else {
            rect.top.coerceAtLeast(getBounds().top)
        }

        val right = if ((rect.right - rect.left) < 200f) {
            getCropRect().right
        } else {
            rect.right.coerceAtMost(getBounds().right)
        }

        val bottom = if ((rect.bottom - rect.top) < 200f) {
            getCropRect().bottom
        } else {
            rect.bottom.coerceAtMost(getBounds().bottom)
        }

        cropRectState.value = Rect(
            left = left,
            top = top,
            right = right,
            bottom = bottom
        )
    }

    fun getBounds() = boundsState.value
    fun getCropRect() = cropRectState.value

    /** The image area and the crop frame under the names GridLinesDrawer reads them by. */
    fun canvasRect() = getBounds()
    fun cropRect() = getCropRect()

    /**
     * Moves the whole crop frame by [delta] (CropPointerHandler), stopping at the bounds so the
     * frame keeps its size: bounds 0..1000 and a frame 800..900 dragged 300 right moves it 100.
     */
    fun onDrag(change: PointerInputChange, delta: Offset) {
        change.consume()
        val rect = getCropRect()
        val bounds = getBounds()
        val dx = delta.x.coerceIn(minOf(0f, bounds.left - rect.left), maxOf(0f, bounds.right - rect.right))
        val dy = delta.y.coerceIn(minOf(0f, bounds.top - rect.top), maxOf(0f, bounds.bottom - rect.bottom))
        updateCrop(rect.translate(dx, dy), true)
    }

    companion object {
        /** Keeps the bounds and the crop frame in saved instance state (rememberCropState). */
        val Saver: Saver<CropState, FloatArray> = Saver(
            save = { state ->
                val b = state.getBounds()
                val c = state.getCropRect()
                floatArrayOf(b.left, b.top, b.right, b.bottom, c.left, c.top, c.right, c.bottom)
            },
            restore = { v -> CropState(Rect(v[0], v[1], v[2], v[3])).apply { cropRectState.value = Rect(v[4], v[5], v[6], v[7]) } },
        )
    }
}
