/*
 * Failure side of the consent-info update bridge: it logs the error message and resumes the
 * waiting requestConsentInfo coroutine with the FormError as its result.
 */
package consent

import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import logging.AppLog
import kotlin.coroutines.resume

public class ConsentUpdateFailureListener(
    private val continuation: CancellableContinuation<FormError?>
) : (FormError) -> Unit {
    override fun invoke(error: FormError) {
        AppLog.log("ConsentManager: requestConsentInfoUpdate FAILED. Error - ${error.message}")
        continuation.resume(error)
    }
}
