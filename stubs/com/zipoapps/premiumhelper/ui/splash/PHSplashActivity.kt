// Stand-in for the PremiumHelper splash screen (closed SDK, not served): it goes on to the intro
// activity while "intro_complete" is unset, else to the main activity, both as configured by the
// Application, and closes itself.
package com.zipoapps.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.PremiumHelper

open class PHSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q()
    }

    /** Runs when the splash is done: starts the next activity. */
    open fun q() {
        val premiumHelper = PremiumHelper.getInstance()
        val configuration = premiumHelper.premiumHelperConfiguration
        val introComplete = premiumHelper.preferences.getBoolean(PremiumHelper.INTRO_COMPLETE)
        val next = if (introComplete) configuration.mainActivityClass else configuration.introActivityClass
        startActivity(Intent(this, next))
        finish()
    }
}
