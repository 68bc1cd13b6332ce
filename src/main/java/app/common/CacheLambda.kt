package app.common

import android.content.Context
import coil3.memory.MemoryCache

/** Builds the image loader's memory cache, a share of the app's memory ([kind] names the call site). */
class CacheLambda(val context: Context, val kind: Int) : () -> MemoryCache {
    override fun invoke(): MemoryCache = MemoryCache.Builder().maxSizePercent(context).build()
}
