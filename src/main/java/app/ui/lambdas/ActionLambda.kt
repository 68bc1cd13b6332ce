package app.ui.lambdas

import android.content.Context
import coil3.disk.DiskCache
import okio.Path.Companion.toOkioPath

/** Builds the image loader's disk cache in the app's cache folder, at most 2% of its disk ([kind] names the call site). */
class ActionLambda(val context: Context, val kind: Int) : () -> DiskCache {
    override fun invoke(): DiskCache =
        DiskCache.Builder().directory(context.cacheDir.resolve("image_cache").toOkioPath()).maxSizePercent(0.02).build()
}
