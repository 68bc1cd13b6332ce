/*
 * Runs one of five deferred actions chosen by kind on the single untyped target. Kind 1 replays a
 * stored hover exit event on a compose view. The last kind decrements a reference counter and
 * notifies its listener once the count reaches zero.
 */
package app.dispatch

import androidx.compose.ui.platform.AndroidComposeView
import com.applovin.impl.l4_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import counting.RefCounter
import yads.dd0

class DeferredRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as dd0).a()
            1 -> {
                val view = target as AndroidComposeView
                view.D0_3 = false
                // The stored event must be present when this runs; otherwise !! throws
                // NullPointerException.
                val event = view.v0!!
                // The stored event must still have masked action 10. Any other action throws
                // instead of being dispatched.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.K(event)
            }
            2 -> l4_2.r(target as l4_2)
            3 -> MaxNativeAdView.c(target as MaxNativeAdView)
            else -> {
                val counter = target as RefCounter
                val remaining = counter.count - 1
                counter.count = remaining
                // Example: count 1 becomes 0 and onIdle() fires. Count 0 becomes -1, which is
                // stored and then thrown with "-1" as the message.
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw IllegalStateException(counter.count.toString())
                    }
                    counter.listener.onIdle()
                }
            }
        }
    }
}
