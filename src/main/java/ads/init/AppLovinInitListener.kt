/*
 * Resumes a waiting coroutine when the AppLovin SDK reports that it is initialized.
 */
package ads.init

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AppLovinInitListener(private val continuation: CancellableContinuation<Unit>) :
  AppLovinSdk.SdkInitializationListener {
  override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
    // Resumes only while the coroutine is still active, so a late callback after cancellation does
    // nothing.
    if (continuation.isActive) {
      continuation.resume(Unit)
    }
  }
}
