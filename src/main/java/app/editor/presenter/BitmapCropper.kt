/*
 * Cuts the region described by state.cropResult out of the source bitmap and publishes it into
 * target. Crop coordinates are scaled by the ratio of bitmap size to the crop result's width and
 * height. Nothing happens while the image or crop result is missing, and a failed crop leaves
 * target unchanged.
 */
package app.editor.presenter

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.math.roundToInt

class BitmapCropper(
    private val source: MutableState<ImageBitmap?>,
    private val state: EditPhotoState,
    private val target: MutableState<ImageBitmap?>
) {
    operator fun invoke() {
        val value = source.value ?: return
        val bitmap = value

        val r = state.cropResult ?: return

        // Scale factors from crop coordinates to bitmap pixels
        val sx = bitmap.width / r.width
        val sy = bitmap.height / r.height

        try {
            // Offset and size are rounded separately; for example, start 10 and end 40 with sx 2.5
            // give x 25 and width 75.
            val cropped = Bitmap.createBitmap(
                bitmap.asAndroidBitmap(),
                (r.start * sx).roundToInt(),
                (r.top * sy).roundToInt(),
                ((r.end - r.start) * sx).roundToInt(),
                ((r.bottom - r.top) * sy).roundToInt(),
            )

            target.value = cropped.asImageBitmap()
        } catch (e: Exception) {
            // A crop outside the bitmap keeps the previous image.
        }
    }
}
