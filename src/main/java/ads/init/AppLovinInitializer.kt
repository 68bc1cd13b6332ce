/*
 * Starts the AppLovin SDK with MAX mediation as a suspending step, then lets ads be muted through
 * its settings. The initialization config is built from the SDK key string resource and, when
 * debug data is present, from test device ids.
 */
package ads.init

import adprovider.AdProviderInitializer
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.lansavia.image.compressor.CompressImageApp
import com.lansavia.image.compressor.R
import configuration.PremiumConfiguration
import kotlinx.coroutines.suspendCancellableCoroutine

class AppLovinInitializer(
  app: CompressImageApp,
  config: PremiumConfiguration
) : AdProviderInitializer(app, config) {
  override suspend fun initializeSdk() {
    suspendCancellableCoroutine<Unit> { continuation ->
      AppLovinPrivacySettings.setHasUserConsent(true)
      val initConfig = AppLovinSdkInitializationConfiguration.builder(
        app.getString(
          R.string.ad_provider_applovin_sdk_key
        )
      )
        .setMediationProvider(AppLovinMediationProvider.MAX)
      // Test advertising ids are added only when debug data exists and holds a
      // "test_advertising_ids" array; otherwise none are set.
      config.appConfig.getDebugData()?.getStringArray("test_advertising_ids")?.let {
        initConfig.setTestDeviceAdvertisingIds(it.toList())
      }
      // The listener resumes the suspended coroutine once the SDK is initialized.
      AppLovinSdk.getInstance(app)
        .initialize(initConfig.build(), AppLovinInitListener(continuation))
    }
  }

  override fun setAdsMuted() {
    AppLovinSdk.getInstance(app).settings.setMuted(true)
  }
}
