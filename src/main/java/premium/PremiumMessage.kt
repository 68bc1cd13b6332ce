package premium

import android.content.Context
import app.upgrade.ShareHelper

/** A free user asked for a premium feature: the paywall opens. */
fun showPremiumMessage(context: Context) = ShareHelper.openPremium(context)
