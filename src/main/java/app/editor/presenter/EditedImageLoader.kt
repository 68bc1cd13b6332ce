/*
 * Produces an effect-processed version of the loaded bitmap. It copies the bitmap into a mutable
 * ARGB_8888 bitmap, runs applyBitmapEffect on the IO dispatcher and stores the result in label. A
 * missing Android bitmap or a failed copy clears label instead.
 */
package app.editor.presenter

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import imaging.applyBitmapEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditedImageLoader(
    private val resultHolder: MutableState<ImageBitmap?>,
    private val label: MutableState<ImageBitmap?>
) {
    suspend operator fun invoke() {
        // With nothing loaded yet, it returns without touching label, so an earlier result stays
        // in place.
        if (resultHolder.value == null) return
        val value = resultHolder.value ?: run {
            label.value = null
            return
        }
        val bitmap = value.asAndroidBitmap() ?: run {
            label.value = null
            return
        }

        // Work on a mutable ARGB_8888 copy so the loaded bitmap stays untouched.
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true) ?: run {
            label.value = null
            return
        }

        val result = withContext(Dispatchers.IO) {
            applyBitmapEffect(copy, 1.0f, 20)
        }

        // A null effect result clears label as well.
        label.value = result?.asImageBitmap()
    }
}
