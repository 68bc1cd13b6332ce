/*
 * Serves as a cancellation handler that ignores the cause it receives and removes the given
 * lifecycle callbacks from the application, so a cancelled wait leaves no listener behind.
 */
package consent

public class ConsentCallbackUnregister(
    private val consentManager: ConsentManager,
    private val consentActivityCallbacks: ConsentActivityCallbacks,
) : (Throwable?) -> Unit {

    override fun invoke(t: Throwable?) {
        consentManager.context.unregisterActivityLifecycleCallbacks(consentActivityCallbacks)
    }

}
