/*
 * Resumes a waiting coroutine with the first activity that starts while the continuation is still
 * active. It first unregisters itself from the application's lifecycle callbacks, so it hands over
 * at most one activity.
 */
package consent

import android.app.Activity
import kotlinx.coroutines.CancellableContinuation
import lifecycle.ActivityCallbacks
import kotlin.coroutines.resume

public class ConsentActivityCallbacks(
    private val consentManager: ConsentManager,
    private val continuation: CancellableContinuation<Activity>
) : ActivityCallbacks() {

    override fun onActivityStarted(activity: Activity) {
        if (continuation.isActive) {
            consentManager.context.unregisterActivityLifecycleCallbacks(this)
            continuation.resume(activity)
        }
    }

}
