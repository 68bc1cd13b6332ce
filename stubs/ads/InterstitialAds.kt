// Stand-in for the interstitial ads of the ads SDK that PremiumHelper drives (closed, not served):
// it shows nothing and lets the navigation go on.
package ads

import android.app.Activity
import android.util.Log

object InterstitialAds {
    fun show(activity: Activity?) {
        Log.i("InterstitialAds", "interstitial (stand-in) on ${activity?.javaClass?.simpleName}")
    }
}
