package logging

import android.util.Log

/**
 * The app's debug log; consent code calls it as log, the image processors as d.
 */
object AppLog {
    private const val TAG = "ImageCompressor"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) = d(message)
}
