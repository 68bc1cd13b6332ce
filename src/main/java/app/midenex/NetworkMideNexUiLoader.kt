/*
 * Fetches a layout JSON string over OkHttp. loadWithFallback tries the primary URL through load
 * and, only on IOException, tries the fallback URL once, recording in LoadResult which URL
 * answered. load asks config.cacheCheck which path to take: a blocking FORCE_CACHE call, or an
 * asynchronous network call that accepts cached copies up to one day old and is bridged into the
 * suspending function. The failures that load itself raises, whether transport errors, non-2xx
 * statuses or missing bodies, all arrive as IOException, which is what the fallback logic catches.
 */
package app.midenex

import core.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import logging.Logger
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import midenex.LayoutLoader
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Fetches a JSON layout from the network with support for fallback URLs and caching.
 */
class NetworkMideNexUiLoader(
    val httpClient: OkHttpClient,
    dispatcher: CoroutineDispatcher,
    val json: Json,
    val analytics: Analytics,
    val config: LoaderConfig,
) {
    /** Loads from [primaryUrl], falling back to [fallbackUrl] on failure. */
    suspend fun loadWithFallback(primaryUrl: String, fallbackUrl: String): LoadResult {
        // Only IOException triggers the fallback. Any other exception, including coroutine
        // cancellation, propagates without trying fallbackUrl.
        return try {
            LoadResult(load(primaryUrl), primaryUrl, false)
        } catch (e: IOException) {
            Logger.w(e, "Failed to load from primary URL: $primaryUrl")

            try {
                Logger.d("Trying fallback URL: $fallbackUrl")
                LoadResult(load(fallbackUrl), fallbackUrl, true)
            } catch (e: IOException) {
                Logger.e(e, "Failed to load from fallback URL: $fallbackUrl")
                // Rethrows the fallback's exception, so the primary URL's failure is only logged
                // and is not attached to what the caller receives.
                throw e
            }
        }
    }

    /**
     * Returns the body text or throws IOException. The Boolean from config.cacheCheck picks the
     * branch: true reads only the HTTP cache, false goes to the network.
     */
    suspend fun load(url: String): String {
        val cached = config.cacheCheck.invoke()
        return if (cached) {
            // Serve the response from the HTTP cache only
            val request = Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()

            // execute() blocks the calling thread, unlike the network branch. With FORCE_CACHE,
            // OkHttp answers 504 when nothing usable is cached, so isSuccessful is false and the
            // next line throws.
            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                throw IOException("No cached response available for URL: $url")
            }
            // string() reads the whole body and closes it.
            response.body?.string() ?: throw IOException("Empty response body from cache for URL: $url")
        } else {
            // Fetch from the network, accepting cached responses up to one day old
            val request = Request.Builder()
                .url(url)
                .cacheControl(CacheControl.Builder().maxAge(1, TimeUnit.DAYS).build())
                .build()

            // Suspends until exactly one of the callbacks below resumes the continuation.
            suspendCancellableCoroutine<String> { continuation ->
                val call = httpClient.newCall(request)
                // This is registered before enqueue, so cancelling the coroutine also cancels the
                // in-flight call. The onFailure that follows then resumes an already cancelled
                // continuation, and that resume is ignored.
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // onResponse is called for every HTTP status, so a non-2xx response is
                        // turned into an IOException here.
                        if (!response.isSuccessful) {
                            // The body is not read on this path, so the response is closed
                            // explicitly to release the connection.
                            response.close()
                            continuation.resumeWithException(IOException("Unsuccessful response ${response.code} from network for URL: $url"))
                            return
                        }
                        // string() consumes and closes the body, so it can be read only once.
                        val body = response.body?.string()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(IOException("Empty response body from network for URL: $url"))
                        }
                    }
                })
            }
        }
    }

    /**
     * isFallback is true only when the primary URL failed with IOException and the fallback
     * succeeded. usedUrl is always the URL that produced jsonString.
     */
    data class LoadResult(
        val jsonString: String,
        val usedUrl: String,
        val isFallback: Boolean,
    )

    /**
     * Of these fields, only cacheCheck is read by the loader.
     */
    class LoaderConfig(
        val id: String,
        val url: String,
        val cacheCheck: LayoutLoader,
    )
}
