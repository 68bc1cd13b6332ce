/*
 * Success side of the consent-info update bridge: it logs success, sets the manager's baseline
 * status from the SDK only if none is set yet, and resumes the waiting coroutine with null for no
 * error. Because only the first success fills in status, later updates keep the baseline that
 * wasConsentFormShownInSession compares against.
 */
package consent

import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import logging.AppLog
import kotlin.coroutines.resume

public class ConsentUpdateSuccessListener(
    private val consentManager: ConsentManager,
    private val continuation: CancellableContinuation<FormError?>
) : () -> Unit {
    override fun invoke() {
        AppLog.log("ConsentManager: requestConsentInfoUpdate SUCCESS")
        if (consentManager.status == null) {
            consentManager.status =
                ConsentManager.toConsentStatus(consentManager.consentInformation)
        }

        continuation.resume(null)
    }
}
