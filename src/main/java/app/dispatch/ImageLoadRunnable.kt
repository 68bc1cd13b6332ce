/*
 * Carries four untyped operands to one of two deferred calls chosen by kind. Kind 0 starts an
 * image download for a URL with its callback; any other kind delivers a load event to a source
 * event listener.
 */
package app.dispatch

import com.yandex.div.core.images.DivImageDownloadCallback
import kotlin.jvm.internal.D_2
import playback.LoadData
import playback.MediaNode
import playback.SourceEventListener
import yads.nh0

class ImageLoadRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val url = third as String
                val callback = fourth as DivImageDownloadCallback
                nh0.a(first as D_2, second as nh0, url, callback)
            }
            else -> {
                // The window index is read from the dispatcher when run() executes, not when the
                // runnable is created.
                val windowIndex = (first as SourceEventListener.Dispatcher).windowIndex
                val listener = second
                val loadData = fourth as LoadData
                (listener as SourceEventListener).onLoadEvent(windowIndex, third as MediaNode.PeriodKey, loadData)
            }
        }
    }
}
