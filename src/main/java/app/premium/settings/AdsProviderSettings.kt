/*
 * A lazily created singleton carrying three counters, plus a companion function that reads the ads
 * provider string from PremiumHelper's configuration and maps it to the AdsProvider enum. If the
 * remote string matches no enum constant, the function logs an error and parses the key's default
 * value instead.
 */
package app.premium.settings

import app.config.ConfigKeys
import app.configuration.PremiumConfiguration
import app.log.Logger
import com.zipoapps.premiumhelper.PremiumHelper

class AdsProviderSettings private constructor() : PerformanceTracker() {
	var loadCount = 0
	var errorCount = 0
	var retryCount = 0
	
	companion object {
		val instance: AdsProviderSettings
			get() {
				// Created on first access and reused on every later access.
				if (_instance == null) _instance = AdsProviderSettings()
				return _instance!!
			}
		/**
		 * Retrieves value of the [ConfigKeys.PH_ADS_PROVIDER] and parses it
		 *
		 * @return value of the [ConfigKeys.PH_ADS_PROVIDER]
		 */
		fun getAdsProvider(): PremiumConfiguration.AdsProvider {
			val configuration = PremiumHelper.getInstance().configuration
			val param = ConfigKeys.PH_ADS_PROVIDER
			val key = param.key
			val defaultValue = param.defaultValue
			val remoteValue: String = configuration.getValue(configuration, key, defaultValue)
			return try {
				// Uppercasing lets lowercase remote strings match constant names. enumValueOf
				// throws IllegalArgumentException when no constant matches, which sends control to
				// the fallback.
				val value: String = remoteValue.uppercase()
				enumValueOf<PremiumConfiguration.AdsProvider>(value)
			} catch (e: IllegalArgumentException) {
				Logger.error("Invalid remote value for for '" + key.javaClass.simpleName + "': " + remoteValue + ". Returning key's default value.")
				// The default is parsed the same way, and if it matches no constant either, the
				// exception propagates to the caller.
				val value: String = defaultValue.uppercase()
				enumValueOf<PremiumConfiguration.AdsProvider>(value)
			}
		}
		
		//region SINGLETONE INSTANTIATING
		private var _instance: AdsProviderSettings? = null
		//endregion
	}
}
