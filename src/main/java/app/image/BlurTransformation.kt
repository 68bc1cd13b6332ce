package app.image

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.max

/**
 * Blurs the image (box blur of [radius] pixels, [passes] of it) for the blurred-background
 * preview; SaveStatusRow passes (0, 3).
 */
class BlurTransformation(private val radius: Int, private val passes: Int) : Transformation() {
    override val cacheKey: String = "blur-$radius-$passes"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Scaling down and up again blurs; a radius of 0 still gives a soft picture.
        val factor = max(4, radius * 2) * passes
        val small = Bitmap.createScaledBitmap(input, max(1, input.width / factor), max(1, input.height / factor), true)
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
