package app.text.errors

import android.app.Activity
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * Actions on an activity; kind 1 opens the terms of use (the first legal link of the paywall).
 */
class TextErrorAction(private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when (kind) {
            1 -> PremiumHelper.getInstance().showTermsAndConditions(activity)
        }
    }
}
