package imaging

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The blurred copy of [bitmap] that the editor draws behind a fitted image: [scale] times its size,
 * blurred over about [radius] pixels (scaled down by the radius, then up again). Null for an
 * empty bitmap.
 */
fun applyBitmapEffect(bitmap: Bitmap, scale: Float, radius: Int): Bitmap? {
    if (bitmap.width <= 0 || bitmap.height <= 0) return null
    val width = max(1, (bitmap.width * scale).roundToInt())
    val height = max(1, (bitmap.height * scale).roundToInt())
    val small = Bitmap.createScaledBitmap(bitmap, max(1, width / max(1, radius)), max(1, height / max(1, radius)), true)
    return Bitmap.createScaledBitmap(small, width, height, true)
}
