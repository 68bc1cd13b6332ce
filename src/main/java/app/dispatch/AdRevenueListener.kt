/*
 * One object serves three callback interfaces over two untyped fields. Each method casts first and
 * second to the types it needs and passes them on. The revenue path builds an AdRevenue record and
 * hands it to the interstitial manager's revenue listener.
 */
package app.dispatch

import ads.AdRevenue
import ads.AdType
import com.applovin.impl.u0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import config.ConfigManager
import interstitials.InterstitialManager
import yads.af_2
import yads.kb0
import yads.mf1
import yads.ye_2

class AdRevenueListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : mf1, u0_2.c_2, MaxAdRevenueListener {

    override fun a(result: u0_2.b_2) {
        u0_2.e(first as u0_2, second as u0_2.c_2, result)
    }

    override fun invoke(value: Any?) {
        val error = second as Exception
        val event = value as af_2
        kb0.d(first as ye_2, error, event)
    }

    override fun onAdRevenuePaid(revenueAd: MaxAd) {
        // The ad unit id comes from the ad held in first, while revenue and network name come from
        // revenueAd.
        val adUnitId: String = (first as MaxAd).adUnitId
        // Type, currency and provider are fixed here, so every event from this path is reported as
        // an interstitial in USD.
        val adType = AdType.INTERSTITIAL
        val revenue = AdRevenue(
            ConfigManager.AdProvider.APPLOVIN, "USD", revenueAd.revenue, adUnitId, adType,
            revenueAd.networkName
        )
        (second as InterstitialManager).revenueListener.onRevenue(revenue)
    }
}
