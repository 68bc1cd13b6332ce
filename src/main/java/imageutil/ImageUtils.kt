package imageutil

import android.graphics.BitmapFactory

object ImageUtils {
    /**
     * Pixel size of the image file at [path], read from its header; null when it can't be decoded
     * (a PDF, a missing file).
     */
    fun imageResolution(path: String): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
    }
}
