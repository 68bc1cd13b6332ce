/*
 * On each attach, installs a window insets listener. When the layout is hosted in an Activity
 * whose intent asks for the START_LIKE_PRO screen, it also sets the shared OnboardingIndicators
 * state for up to four progress segments. The Activity is found by unwrapping ContextWrappers, and
 * the method returns early if none is found or if none of the segment ids exist under this layout.
 * The enabled flag is written to OnboardingIndicators before its states are applied to the segment
 * views.
 */
package com.elrorel.abtest.intro.premium

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.transport.InsetsListener
import app.onboarding2.OnboardingIndicatorState
import app.onboarding2.OnboardingIndicators
import com.lansavia.image.compressor.R
import com.zipoapps.premiumhelper.PremiumHelper
import premium.PremiumScreenType

class PremiumPaywallRoot constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(4))

        // Walk the ContextWrapper chain to find the hosting activity.
        var currentContext = context
        var activity: Activity? = null
        // Unwraps one level at a time and stops at a wrapper that is its own base, so the loop
        // cannot spin forever.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                activity = currentContext
                break
            }
            val baseContext = currentContext.baseContext
            if (baseContext === currentContext) break
            currentContext = baseContext
        }
        if (activity == null) return

        val indicatorViews = listOf(
            findViewById<android.view.View>(R.id.progress_seg_1),
            findViewById<android.view.View>(R.id.progress_seg_2),
            findViewById<android.view.View>(R.id.progress_seg_3),
            findViewById<android.view.View>(R.id.progress_seg_4),
        ).filterNotNull()
        // Missing segment ids are dropped, so fewer than four views may be passed on.
        if (indicatorViews.isEmpty()) return

        val screenType = activity.intent.getSerializableExtra("premium_screen_type") as? PremiumScreenType
            ?: PremiumScreenType.RELAUNCH
        activity.intent.getStringExtra("source")

        if (screenType == PremiumScreenType.START_LIKE_PRO) {
            val premiumHelper = PremiumHelper.getInstance()
            // Enabled only when isStartLikeProAfterIntro is false and there is no active purchase;
            // the state's second argument is then 0, otherwise 3.
            val enabled = !OnboardingIndicators.isStartLikeProAfterIntro(premiumHelper) &&
                !premiumHelper.hasActivePurchase()
            OnboardingIndicators.enabled = enabled
            OnboardingIndicators.applyIndicatorStates(
                indicatorViews,
                OnboardingIndicatorState(4, if (enabled) 0 else 3)
            )
        }
    }
}
