/*
 * Starts the AdMob SDK as a coroutine step and mutes its ads.
 */
package ads.init

import adprovider.AdProviderInitializer
import com.google.android.gms.ads.MobileAds
import com.lansavia.image.compressor.CompressImageApp
import configuration.PremiumConfiguration
import kotlinx.coroutines.suspendCancellableCoroutine

class AdMobInitializer(
  app: CompressImageApp,
  config: PremiumConfiguration
) : AdProviderInitializer(app, config) {
  override suspend fun initializeSdk() {
    // The coroutine stays suspended until AdMobInitListener resumes it from the SDK's completion
    // callback.
    suspendCancellableCoroutine<Unit> { continuation ->
      MobileAds.initialize(app, AdMobInitListener(continuation))
    }
  }

  override fun setAdsMuted() {
    MobileAds.setAppMuted(true)
  }
}
