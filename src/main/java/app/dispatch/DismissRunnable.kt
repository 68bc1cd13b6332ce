/*
 * Runs one of six deferred actions chosen by kind. Each kind casts the single target to its type
 * and calls a static helper on it, except kind 2, which only marks a playback holder done.
 */
package app.dispatch

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import kotlin.jvm.internal.D_2
import playback.PlaybackHolder
import yads.nh0
import yads.q62
import yads.s62

class DismissRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> nh0.b(target as D_2)
            1 -> q62.a(target as s62)
            2 -> (target as PlaybackHolder).done = true
            3 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2)
            4 -> MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl)
            else -> AppLovinNativeAdImpl.g(target as AppLovinNativeAdImpl)
        }
    }
}
