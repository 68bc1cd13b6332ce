/*
 * Routing activity with no UI of its own. On creation it compares the onboarding layout variant in
 * PremiumHelper's configuration with its default value. It then starts one of two IntroActivity
 * classes and finishes itself. Because onCreate is final, subclasses cannot change this routing.
 */
package app.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lansavia.image.compressor.IntroActivity
import com.zipoapps.premiumhelper.PremiumHelper
import core.ConfigKeys
import screens.ScreenHost
import tracking.ScreenTracker

abstract class LaunchActivity : AppCompatActivity(), ScreenHost, ScreenTracker.Listener {
    val introActivityClass: Class<out AppCompatActivity> = IntroActivity::class.java

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val premiumHelper = PremiumHelper.getInstance()
        val layoutVariant = ConfigKeys.ONBOARDING_LAYOUT_VARIANT
        // The default onboarding variant opens the legacy intro, any other value the A/B test intro
        if (premiumHelper.configuration.get(layoutVariant) == layoutVariant.defaultValue) {
            startActivity(Intent(this, introActivityClass))
        } else {
            startActivity(Intent(this, com.elrorel.abtest.intro.IntroActivity::class.java))
        }
        // Suppresses the transition animation, so moving to the intro screen is not animated.
        overridePendingTransition(0, 0)
        // Finishing removes this activity from the back stack, so Back from the intro does not
        // return here.
        finish()
    }
}
