/*
 * Holds the path separator and maps a file extension to a bitmap format.
 */
package app.compress

import android.graphics.Bitmap.CompressFormat
import java.io.File

object CompressUtils {
    val separator: String = File.separator

    /**
     * Unknown or missing extensions give JPEG.
     */
    fun File.compressFormat(): CompressFormat = when (extension.lowercase()) {
        "png" -> CompressFormat.PNG
        "webp" -> CompressFormat.WEBP
        else -> CompressFormat.JPEG
    }
}
