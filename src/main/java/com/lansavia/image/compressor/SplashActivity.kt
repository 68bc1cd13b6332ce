package com.lansavia.image.compressor

import app.di.LegacyIntroCompleteSuspend
import app.di.SplashActivityBase
import com.zipoapps.premiumhelper.PremiumHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import services.PresenterServices

@AndroidEntryPoint
class SplashActivity : SplashActivityBase() {
	@Inject
	lateinit var languageProvider: PresenterServices

	@Suppress("TooGenericExceptionCaught")
	override fun q() {
		// Any exception is logged and swallowed so super.q() always runs.
		try {
			// Only when g() is false is the legacy intro state copied into the "intro_complete"
			// flag.
			if (!PremiumHelper.getInstance().g()) {
				val intro = runBlocking {
					LegacyIntroCompleteSuspend(this@SplashActivity).isComplete()
				}
				if (intro) PremiumHelper.getInstance().e.n("intro_complete", true) }
		} catch (e: Exception) {
			e.printStackTrace()
		}
		super.q()
	}
}
