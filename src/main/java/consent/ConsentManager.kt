/*
 * Tracks the user's ad-consent state through the User Messaging Platform SDK. On construction it
 * launches one coroutine that either publishes NotRequired or waits for the first started
 * activity, refreshes consent info, and publishes the SDK status if ads may be requested; a second
 * coroutine logs every non-null published status. gatherConsent refreshes the info, shows the form
 * when the SDK requires it, sends first-shown and first-accepted analytics events, and publishes
 * the result. The status field keeps the first status seen after an info update, statusFlow keeps
 * the latest published one, and wasConsentFormShownInSession compares the SDK's current answer
 * against that first status.
 */
package consent

import android.app.Activity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.lansavia.image.compressor.CompressImageApp
import com.zipoapps.premiumhelper.PremiumPreferences
import config.PremiumConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLog
import premium.ConfigKeys
import premium.ConsentDependencies

public class ConsentManager(
    public val settings: ConsentDependencies,
    private val configuration: PremiumConfiguration,
    public val context: CompressImageApp,
    private val preferences: PremiumPreferences,
    phScope: CoroutineScope,
) {
    /**
     * Baseline status captured once after the first successful info update or gatherConsent
     * refresh; within this document it is only assigned while still null.
     */
    public var status: ConsentStatus? = null

    public val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Starts as null because status is null at construction, so null here means nothing has been
     * published yet.
     */
    private val statusFlow = MutableStateFlow(status)

    /**
     * True for premium users or when the remote consent flag is off; it is re-read on every
     * access, so a change takes effect on the next check.
     */
    private val isConsentRequestDisabled: Boolean
        get() {
            return preferences.isPremium ||
                    !configuration.get<Boolean>(ConfigKeys.PH_CONSENT_REQUEST_ENABLED)
        }

    init {
        phScope.launch {
            if (isConsentRequestDisabled) {
                updateStatus(ConsentStatus.NotRequired)
                return@launch
            }

            // Suspends until some activity starts; if phScope is cancelled first, the cancellation
            // handler removes the registered callbacks.
            val activity = suspendCancellableCoroutine<Activity> { continuation ->
                val callbacks = ConsentActivityCallbacks(this@ConsentManager, continuation)
                continuation.invokeOnCancellation(
                    ConsentCallbackUnregister(this@ConsentManager, callbacks)
                )
                context.registerActivityLifecycleCallbacks(callbacks)
            }
            // The returned error is ignored here; a failure is only logged by the failure
            // listener, and the code continues with whatever the SDK already holds.
            requestConsentInfo(activity)

            // Status is published here only when ads may be requested; otherwise statusFlow stays
            // as it was until gatherConsent publishes.
            if (consentInformation.canRequestAds()) {
                updateStatus()
            }
        }

        phScope.launch {
            statusFlow.filterNotNull().collect {
                AppLog.log("ConsentManager: New consent RESULT - $it")
            }
        }
    }

    public suspend fun gatherConsent(activity: Activity): ConsentStatus {
        if (isConsentRequestDisabled) {
            return ConsentStatus.NotRequired.also(::updateStatus)
        }

        // A final status, as ConsentStatus.isFinal defines it, returns at once, so later calls do
        // not refresh info or show the form again.
        val currentStatus = statusFlow.value
        if (currentStatus != null && currentStatus.isFinal) {
            return currentStatus
        }

        requestConsentInfo(activity)

        // wasRequired is taken before the form runs, so comparing it with the status after
        // dismissal detects acceptance within this call; for example, Required before and Obtained
        // after sends First_consent_accepted.
        if (status == null) status = toConsentStatus(consentInformation)
        val wasRequired = toConsentStatus(consentInformation) == ConsentStatus.Required
        if (wasRequired) {
            settings.analytics.firstConsentShown = true
            settings.analytics.trackFtueEvent("First_consent_shown", emptyList())
        }

        // The form error is discarded; the flow goes on to publish the SDK status whether the form
        // loaded, was skipped or failed.
        suspendCancellableCoroutine<FormError?> { continuation ->
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormDismissListener(continuation)
            )
        }

        if (wasRequired && toConsentStatus(consentInformation) == ConsentStatus.Obtained) {
            settings.analytics.trackFtueEvent("First_consent_accepted", emptyList())
        }

        updateStatus()

        // updateStatus has just stored a non-null value, so the Unknown fallback only satisfies
        // the nullable type.
        return statusFlow.value ?: ConsentStatus.Unknown
    }

    /**
     * True when the baseline was Required and the SDK now reports Obtained, meaning consent was
     * given after the first info update; each read is logged.
     */
    public val wasConsentFormShownInSession: Boolean
        get() {
            val shownInSession = status == ConsentStatus.Required &&
                    toConsentStatus(consentInformation) == ConsentStatus.Obtained
            AppLog.log("ConsentManager: isConsentFormShownInCurrentSession - $shownInSession")
            return shownInSession
        }

    /**
     * Reports false whenever consent requests are disabled, even if the SDK would say privacy
     * options are required.
     */
    public val isPrivacyOptionsRequired: Boolean
        get() {
            if (isConsentRequestDisabled) return false
            return consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        }

    /**
     * With no argument it publishes the SDK's current status mapped through toConsentStatus, so
     * the value stored is never null.
     */
    private fun updateStatus(newStatus: ConsentStatus? = null) {
        statusFlow.value = newStatus ?: toConsentStatus(consentInformation)
    }

    /**
     * Resumes with null on success or with the FormError on failure, through the two listener
     * classes; the request is sent without marking the user as under the age of consent.
     */
    private suspend fun requestConsentInfo(activity: Activity): FormError? {
        return suspendCancellableCoroutine { continuation ->
            val debugSettings =
                ConsentDebugSettings.Builder(context).build()
            val consentRequestParameters = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build()

            val onSuccess = ConsentUpdateSuccessListener(this, continuation)
            val onFailure = ConsentUpdateFailureListener(continuation)

            consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParameters,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    onSuccess.invoke()
                },
                ConsentInformation.OnConsentInfoUpdateFailureListener { error ->
                    onFailure.invoke(error)
                }
            )
        }
    }

    public companion object {
        /**
         * Any SDK value other than the three named ones, including UNKNOWN, maps to
         * ConsentStatus.Unknown.
         */
        public fun toConsentStatus(info: ConsentInformation): ConsentStatus {
            return when (info.consentStatus) {
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> ConsentStatus.NotRequired
                ConsentInformation.ConsentStatus.REQUIRED -> ConsentStatus.Required
                ConsentInformation.ConsentStatus.OBTAINED -> ConsentStatus.Obtained
                else -> ConsentStatus.Unknown
            }
        }
    }
}
