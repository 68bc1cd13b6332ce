/*
 * Bridges the consent form's dismissal callback to a coroutine. It logs the error message, or
 * null, and resumes the continuation with the form error, where null means no error.
 */
package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import logging.AppLog
import kotlin.coroutines.resume

public class ConsentFormDismissListener(
    private val continuation: CancellableContinuation<FormError?>
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        AppLog.log("ConsentManager: loadAndShowConsentFormIfRequired completed. Error - ${formError?.message}")
        continuation.resume(formError)
    }
}
