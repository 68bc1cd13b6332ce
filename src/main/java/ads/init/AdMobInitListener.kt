/*
 * Resumes a waiting coroutine once the AdMob SDK reports that its initialization is complete.
 */
package ads.init

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AdMobInitListener(private val continuation: CancellableContinuation<Unit>) :
  OnInitializationCompleteListener {
  override fun onInitializationComplete(status: InitializationStatus) {
    // A cancelled or already resumed continuation is skipped, because resuming it twice would
    // throw.
    if (continuation.isActive) {
      continuation.resume(Unit)
    }
  }
}
