/*
 * Supplies the banner load step for BaseBannerAdapter, which receives the banner load callback and
 * PlacementQueryHelper through the constructor.
 */
package app.ads.vungle

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.vungle.ads.C0_2

internal class VungleBannerAdapter(
    adLoadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
    helper: PlacementQueryHelper,
) : BaseBannerAdapter(adLoadCallback, helper) {
    override fun loadAd(bannerAdView: C0_2, mediationBannerAdConfiguration: MediationBannerAdConfiguration) {
        // Starts loading with a null argument; the mediation configuration passed in is not read
        // here.
        bannerAdView.load(null)
    }
}
