package app.onboarding2

import android.app.Activity
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * Actions on an activity; kind 0 opens the privacy policy (the second legal link of the paywall).
 */
class MultiLambda(private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when (kind) {
            0 -> PremiumHelper.getInstance().showPrivacyPolicy(activity)
        }
    }
}
