package app.premium.settings

import app.log.Logger
import java.util.LinkedList

/**
 * This class is responsible to track how long it takes to load SKUs.
 */
class SkuLoadingTracker private constructor() : PerformanceTracker() {
	/**
	 * Stores the loading profile
	 */
	private var currentLoadingData: SkuLoadingData? = null
	
	/**
	 * Stamps the end time, then clears the profile, so a second call does nothing. The profile is
	 * logged only when performance events are enabled.
	 */
	fun completeLoading() {
		if (currentLoadingData != null) {
			currentLoadingData!!.offersEndLoadTime = System.currentTimeMillis()
		}
		
		// it still holds the profile after the field is cleared.
		currentLoadingData?.let {
			currentLoadingData = null
			
			PerformanceTracker.runIfPerformanceEnabled {
				Logger.debug(it.toString())
			}
		}
	}
	
	//region INNER CLASSES
	/**
	 * Temporary tracking profile
	 */
	data class SkuLoadingData(
		var offersStartLoadTime: Long = 0,
		var offersEndLoadTime: Long = 0,
		var offersCacheHit: Boolean = false,
		var screenName: String = "",
		val isOneTimeOffer: Boolean = false,
		var updateOffersCacheStart: Long = 0,
		var updateOffersCacheEnd: Long = 0,
		internal val failedSkuList: LinkedList<String> = LinkedList(),
		var cachePrepared: Boolean = false,
	) : FormatHelper()
	//endregion
	companion object {
		//region SINGLETONE INITIALIZATION
		val instance: SkuLoadingTracker
			get() {
				// Created on first access.
				if (_instance == null) {
					_instance =
						SkuLoadingTracker()
				}
				return _instance!!
			}

		private var _instance: SkuLoadingTracker? = null
		//endregion
	}
}
