/*
 * Bridges one source and target pair to three callbacks, each casting them to different types. A
 * yads callback is forwarded to kb0.a. A listener-set dispatch bundles the flags with the
 * collector's event times for an AnalyticsListener. An AppLovin revenue listener builds a paid-ad
 * event.
 */
package app.dispatch

import ads.AdType
import ads.PaidAdEvent
import ads.core.AdManager
import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import common.FlagSet
import common.Player
import config.PremiumConfiguration
import util.ListenerSet
import yads.af_2
import yads.ee2
import yads.kb0
import yads.mf1
import yads.ye_2

/**
 * Forwards rewarded AppLovin revenue to the ad manager and also serves as a listener-set and yads callback.
 */
class RevenueListener(
    val source: Any,
    val target: Any
) : mf1, ListenerSet.IterationFinishedEvent, MaxAdRevenueListener {
    override fun invoke(p1: Any?) {
        val c1 = target as ee2
        val af = p1 as af_2
        kb0.a(source as ye_2, c1, af)
    }

    override fun dispatch(o: Any?, n: FlagSet?) {
        val t = o as AnalyticsListener
        val obj = AnalyticsListener.Events(
            n,
            (source as AnalyticsCollector).eventTimes
        )
        t.onEvents(target as Player, obj)
    }

    override fun onAdRevenuePaid(revenueAd: MaxAd) {
        // The ad unit id comes from the source ad, while revenue and network name come from the
        // reported ad; the event is always tagged REWARDED and USD.
        val adUnitId: String = (source as MaxAd).adUnitId
        val adEvent2 = AdType.REWARDED
        val event = PaidAdEvent(
            PremiumConfiguration.AdsProvider.APPLOVIN,
            "USD",
            revenueAd.revenue,
            adUnitId,
            adEvent2,
            revenueAd.networkName
        )
        (target as AdManager).paidEvents.send(event)
    }
}
