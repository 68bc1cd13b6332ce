package app.onboarding2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lansavia.image.compressor.R
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * The step dots of the onboarding: the three intro slides and the paywall after them. The same
 * states drive the dots of the intro and the progress segments of the paywall.
 */
object OnboardingIndicators {
    private const val STEPS = 4

    /** False once a START_LIKE_PRO paywall has shown outside the intro (see PremiumPaywallRoot). */
    var enabled = true

    /** The dots for [container], not yet added to it. */
    fun createIndicators(context: Context, container: LinearLayout): List<View> {
        val size = context.resources.getDimensionPixelSize(R.dimen.intro_indicator_size)
        return List(STEPS) {
            ImageView(context).apply {
                setImageResource(R.drawable.intro_indicator)
                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 }
            }
        }
    }

    fun updateIndicators(position: Int, indicators: List<View>) {
        applyIndicatorStates(indicators, OnboardingIndicatorState(indicators.size, position))
    }

    /** The active step is selected and opaque, the others dimmed; views past [OnboardingIndicatorState.total] are hidden. */
    fun applyIndicatorStates(indicators: List<View>, state: OnboardingIndicatorState) {
        indicators.forEachIndexed { index, view ->
            view.visibility = if (index < state.total) View.VISIBLE else View.GONE
            view.isSelected = index == state.active
            view.alpha = if (index == state.active) 1f else 0.4f
        }
    }

    /** Whether the onboarding ends on the premium offer; never for a user who has bought. */
    fun isOnboardingOfferingShown(): Boolean = enabled && !PremiumHelper.getInstance().hasActivePurchase()

    /** A START_LIKE_PRO paywall comes right after the intro while the intro is not yet complete. */
    fun isStartLikeProAfterIntro(premiumHelper: PremiumHelper): Boolean =
        !premiumHelper.preferences.getBoolean(PremiumHelper.INTRO_COMPLETE)
}
