package app.onboarding

import android.view.View
import com.elrorel.abtest.intro.IntroActivity
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * clickType decides how target is cast: 0 expects IntroActivity. A mismatched target throws
 * ClassCastException. (The merged ad and paywall kinds, 1 MaxNativeAd and anything else
 * PaywallHolder, were closed-SDK internals and are cut.)
 */
class ClickHandler(
    val target: Any,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            CLICK_TYPE_CONTINUE -> {
                val activity = target as IntroActivity
                val nextItem = activity.vpIntro.currentItem + 1
                IntroActivity.trackContinue(nextItem, "click")
                // nextItem equal to slides.size means the last slide was showing, so the paywall
                // opens instead of paging.
                if (nextItem < activity.slides.size) {
                    activity.skipTrackingOnce = true
                    activity.vpIntro.currentItem = nextItem
                } else if (!activity.paywallOpened) {
                    // Set before showing the paywall, so repeated clicks on the last slide open it
                    // only once.
                    activity.paywallOpened = true
                    val animated = IntroActivity.isSwipeEnabledForIntro()
                    PremiumHelper.getInstance().showPaywall(activity, 3)
                    // The transition is suppressed only when swiping is enabled for the intro.
                    if (animated) {
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

    private companion object {
        const val CLICK_TYPE_CONTINUE = 0
    }
}
