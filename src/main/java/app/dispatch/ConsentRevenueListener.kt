package app.dispatch

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.elrorel.abtest.intro.IntroActivity
import com.zipoapps.premiumhelper.PremiumHelper
import core.ConfigKeys.Param as ConfigKey
import core.ConfigKeys
import app.onboarding.IntroPagesAdapter

/**
 * The intro's window insets listener: first is the pages adapter or null, second the IntroActivity,
 * third the view that gets the bottom padding. (R8 had merged two closed-SDK callbacks, an AppLovin
 * and a Yandex one, into this class; they are cut.) A wrong type fails only at call time, with
 * ClassCastException.
 */
class ConsentRevenueListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val obj: ConfigKey<Boolean> = IntroActivity.INTRO_SWIPE_ENABLED
        val systemBars: Insets = insets.getInsets(647)
        // first may be null. Then the adapter update is skipped, but the bottom padding below is
        // still applied.
        val introPagesAdapter = first as IntroPagesAdapter?
        if (introPagesAdapter != null) {
            // 2131166548 is a dimension resource id
            val margin = (second as IntroActivity).resources.getDimensionPixelSize(2131166548)
            // For example, a 63 px top bar plus a 16 px margin gives a top margin of 79.
            val topMargin = systemBars.top + margin
            val priceTopMargin = introPagesAdapter.priceTopMargin
            // Only a changed value triggers an update, so repeated inset passes with equal bars
            // cause no rebind.
            if (priceTopMargin == null || priceTopMargin != topMargin) {
                introPagesAdapter.priceTopMargin = topMargin
                if (introPagesAdapter.showPremiumItem) {
                    // Position pages.size is the slot just after the last page.
                    introPagesAdapter.notifyItemChanged(introPagesAdapter.pages.size)
                }
            }
        }
        val view2 = third as View
        val helper = PremiumHelper.getInstance()
        val fullscreenKey: ConfigKey<Boolean> = ConfigKeys.PH_IS_PAYWALL_FULLSCREEN
        // A fullscreen paywall ignores the bottom bar. Otherwise a 48 px bar plus a 16 px margin
        // gives 64 px padding.
        val d = if (helper.configuration.get(fullscreenKey)) 0 else systemBars.bottom
        val padding = view2.resources.getDimensionPixelSize(2131166548) + d
        // Only the bottom padding changes. The other three sides keep their values.
        view2.setPadding(view2.paddingLeft, view2.paddingTop, view2.paddingRight, padding)
        // The insets are returned as received, not consumed.
        return insets
    }
}
