package app.midenex

import imagerequest.CacheMode
import imagerequest.ImageRequest
import imagerequest.ImageResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import placeholders.Placeholder
import ui.modifier.ServerResponse

/**
 * Downloads and caches the image files listed under "assets" in a server-driven response.
 */
class FetchAndCacheImagesContinuation(
    val response: ServerResponse,
    val cacher: ImageCacher,
) {
    /** Enqueues a request for every image asset and waits for all of them. */
    suspend fun invoke(): List<ImageResult?> {
        @Suppress("UNCHECKED_CAST")
        val assets = response.data["assets"] as? Map<String, Any?> ?: return emptyList()
        val assetUrls = assets.entries.mapNotNull {
            // Only a nested string "value" ending in jpg, png, jpeg or svg is kept. The match is
            // case-sensitive, so ".PNG" is skipped. A non-string value throws.
            val value = it.value as? Map<*, *>
            (value?.get("value") as String?)?.takeIf { url ->
                url.endsWith("jpg") || url.endsWith("png") || url.endsWith("jpeg") || url.endsWith("svg")
            }
        }

        val futures = mutableListOf<Deferred<ImageResult?>>()
        assetUrls.forEach { assetPath ->
            val builder = ImageRequest.Builder(cacher.context).apply {
                data(assetPath)
                cacheMode(CacheMode.DISABLED)
                placeholder(Placeholder(0))
            }
            // All requests are enqueued before any is awaited, so the downloads run concurrently.
            futures.add(cacher.scope.enqueue(builder.build()).deferred())
        }

        // Results follow the order of assetUrls. awaitAll fails as soon as any request fails.
        return futures.awaitAll()
    }
}
