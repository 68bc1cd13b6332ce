/*
 * Base for bitmap cache keys, where each subclass supplies a key string and a suspending
 * transform. Equality and hash depend only on that string, so keys of different subclasses with
 * the same string are equal.
 */
package image.cache

import android.graphics.Bitmap

internal sealed class CacheKey {
    abstract suspend fun transform(input: Bitmap): Bitmap?
    
    abstract val cacheKey: String
    
    override fun equals(other: Any?): Boolean {
        return this === other || (other is CacheKey && cacheKey == other.cacheKey)
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    final override fun toString(): String {
        return "${this::class.simpleName}(cacheKey=$cacheKey)"
    }

}
