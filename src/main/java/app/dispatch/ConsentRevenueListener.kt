package app.dispatch

import android.view.View
import com.applovin.impl.j2_2
import com.applovin.impl.q_2
import com.applovin.impl.r2_2
import com.applovin.impl.s2_2
import com.applovin.impl.sdk.k_2
import com.elrorel.abtest.intro.IntroActivity
import com.zipoapps.premiumhelper.b_2
import config.ConfigKey
import graphics.InsetValues
import keys.ConfigKeys
import app.onboarding.IntroPagesAdapter
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper
import yads.af_2
import yads.hm1
import yads.kb0
import yads.mf1
import yads.vf1
import yads.ye_2

/**
 * One object serves three unrelated callbacks. What first, second and third must hold depends on
 * which callback it is registered for. A wrong type fails only at call time, with
 * ClassCastException.
 */
class ConsentRevenueListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : mf1, InsetsListener, s2_2.a_2 {

    override fun a(request: j2_2, response: r2_2) {
        val sdk = third as k_2
        q_2.c(first as q_2, second as List<*>, sdk, request, response)
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val obj: ConfigKey<Boolean> = IntroActivity.INTRO_SWIPE_ENABLED
        val systemBars: InsetValues = insets.impl.getInsets(647)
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
        val helper = b_2.a_2.a()
        val fullscreenKey: ConfigKey<Boolean> = ConfigKeys.PH_IS_PAYWALL_FULLSCREEN
        // A fullscreen paywall ignores the bottom bar. Otherwise a 48 px bar plus a 16 px margin
        // gives 64 px padding.
        val d = if (helper.j.get(fullscreenKey)) 0 else systemBars.bottom
        val padding = view2.resources.getDimensionPixelSize(2131166548) + d
        // Only the bottom padding changes. The other three sides keep their values.
        view2.setPadding(view2.paddingLeft, view2.paddingTop, view2.paddingRight, padding)
        // The insets are returned as received, not consumed.
        return insets
    }

    override fun invoke(value: Any?) {
        val listener = third as hm1
        val event = value as af_2
        kb0.a(first as ye_2, second as vf1, listener, event)
    }
}
