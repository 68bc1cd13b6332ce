/*
 * Adapts an app-open mediation request onto BaseAppOpenAdAdapter, passing the load callback and
 * PlacementQueryHelper straight to the base constructor.
 */
package app.ads.vungle

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.d_2

internal class VungleAppOpenAdapter(
    adLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    helper: PlacementQueryHelper,
) : BaseAppOpenAdAdapter(adLoadCallback, helper) {
    override fun loadAd(ad: d_2, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration) {
    }

    /**
     * Returns null, so no bidding token is supplied for app-open requests.
     */
    override fun getBiddingToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? = null
}
