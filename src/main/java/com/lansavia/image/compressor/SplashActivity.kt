/*
 * Before the splash's own q() step, a legacy intro-completed state is carried over into premium
 * helper preferences for users without an active purchase.
 */
package com.lansavia.image.compressor

import app.di.LegacyIntroCompleteSuspend
import app.di.SplashActivityBase
import com.zipoapps.premiumhelper.PremiumHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import settings.PresenterServices

@AndroidEntryPoint
class SplashActivity : SplashActivityBase() {
	@Inject
	lateinit var settingsRepository: PresenterServices

	@Suppress("TooGenericExceptionCaught")
	override fun q() {
		try {
			// Only without an active purchase is the legacy intro state copied into the "intro_complete"
			// flag.
			if (!PremiumHelper.getInstance().hasActivePurchase()) {
				// The suspending legacy check is run to completion on the current thread.
				val intro = runBlocking {
					LegacyIntroCompleteSuspend(this@SplashActivity).invoke(this)
				}
				if (intro) PremiumHelper.getInstance().preferences.put("intro_complete", true) }
		} catch (e: Exception) {
			// Any failure is only printed, so super.q() below still runs.
			e.printStackTrace()
		}
		super.q()
	}
}
