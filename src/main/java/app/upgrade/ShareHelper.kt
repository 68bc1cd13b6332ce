package app.upgrade

import android.content.Context
import com.zipoapps.premiumhelper.PremiumHelper

object ShareHelper {
    /** Shows the premium offer (PremiumHelper's paywall) over the current activity. */
    fun openPremium(context: Context) {
        PremiumHelper.getInstance().showPaywall(B0.findActivity(context), 1)
    }
}
