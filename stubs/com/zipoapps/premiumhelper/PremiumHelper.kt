// Stand-in for PremiumHelper (com.zipoapps.premiumhelper), a closed SDK that no registry serves. It
// holds only the members the app calls. It answers unpaid: nothing here sets a purchase. The
// paywall, rate, share, support, consent form and legal pages are recorded (log line, toast or the Intent that
// Android would start); remote-config values come from the system properties
// "premiumhelper.config.<key>" (the device stand-in's --config), else the defaults.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import billing.Sku
import com.zipoapps.premiumhelper.util.PHResult
import core.ConfigKeys
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PremiumHelper private constructor(
    private val application: Application,
    val premiumHelperConfiguration: PremiumHelperConfiguration,
) {
    val configuration = Configuration()
    val analytics = Analytics()
    val preferences = PremiumPreferences(application)

    /** The premium status; it starts and stays unpaid. */
    val premiumStatus: StateFlow<Boolean> get() = preferences.activePurchase

    fun hasActivePurchase(): Boolean = preferences.hasActivePurchase()

    /**
     * Shows the paywall. The stand-in has no offer to buy, so the user closes it unpaid; shown from
     * the intro, it ends the intro and goes on to the main activity as the SDK does.
     */
    fun showPaywall(activity: Activity, source: Int) {
        analytics.logEvent("paywall_shown", mapOf("source" to source))
        Toast.makeText(activity, "Paywall (stand-in), source $source", Toast.LENGTH_LONG).show()
        if (activity.javaClass != premiumHelperConfiguration.mainActivityClass) {
            preferences.put(INTRO_COMPLETE, true)
            activity.startActivity(Intent(activity, premiumHelperConfiguration.mainActivityClass))
            activity.finish()
        }
    }

    val support = Support(configuration)
    val skuRepository = SkuRepository(configuration)
    val appSharing = AppSharing()

    /** The next return to the app shows no app-open ad (the stand-in shows none anyway). */
    fun ignoreNextAppStart() {
        Log.i(TAG, "ignoreNextAppStart")
    }

    val settingsApi = SettingsApi(application)
    val consentManager = ConsentManager()

    /** Opens the privacy policy (the configured `privacy_url`) in the browser. */
    fun showPrivacyPolicy(activity: Activity) = openUrl(activity, configuration.get(ConfigKeys.PRIVACY_URL))

    /** Opens the terms and conditions (the configured `terms_url`) in the browser. */
    fun showTermsAndConditions(activity: Activity) = openUrl(activity, configuration.get(ConfigKeys.TERMS_URL))

    private fun openUrl(activity: Activity, url: String) {
        ignoreNextAppStart()
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    class SettingsApi(private val application: Application) {
        /** The ad-consent form (personalized ads): the stand-in only shows that it was asked for. */
        fun openPersonalizedAdsSettings(context: Context) {
            Log.i(TAG, "openPersonalizedAdsSettings")
            Toast.makeText(application, "Personalized ads settings (stand-in)", Toast.LENGTH_LONG).show()
        }
    }

    class ConsentManager {
        /** Whether the ad-consent form can be shown; the stand-in offers it, as for a user who must consent. */
        fun isConsentAvailable(): Boolean = true
    }

    /** The rate-us dialog: the stand-in only shows that it was asked for. */
    fun showRateDialog(fragmentManager: FragmentManager) {
        analytics.logEvent("rate_dialog_shown")
        Toast.makeText(application, "Rate dialog (stand-in)", Toast.LENGTH_LONG).show()
    }

    /**
     * A happy moment, at which the SDK shows its rate dialog or an interstitial (capped): the
     * stand-in records it, then runs [callback].
     */
    fun onHappyMoment(activity: AppCompatActivity, theme: Int = -1, delay: Int = 0, callback: (() -> Unit)? = null) {
        analytics.logEvent("happy_moment", mapOf("activity" to activity.javaClass.simpleName, "theme" to theme, "delay" to delay))
        callback?.invoke()
    }

    /** Products and their prices. The stand-in does not talk to Google Play, so it finds none. */
    class SkuRepository(val configuration: Configuration) {
        suspend fun getSku(sku: String): PHResult<Sku> =
            PHResult.Failure(IllegalStateException("no billing in the stand-in: no price for $sku"))
    }

    class Support(val configuration: Configuration) {
        /** Starts the e-mail app with a message to support. */
        fun sendEmail(activity: Activity, email: String, vipEmail: String) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                .putExtra(Intent.EXTRA_CC, arrayOf(vipEmail))
                .putExtra(Intent.EXTRA_SUBJECT, activity.applicationInfo.loadLabel(activity.packageManager).toString())
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }

    class AppSharing {
        /** Shares the app's store page. */
        fun shareApp(context: Context) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    class PremiumHelperConfiguration(
        val mainActivityClass: Class<out Activity>,
        val introActivityClass: Class<out Activity>,
    )

    /** Remote configuration: a value set for this run, else the parameter's default. */
    class Configuration {
        fun <T> get(param: ConfigKeys.Param<T>): T {
            val value = System.getProperty("premiumhelper.config." + param.key) ?: return param.defaultValue
            @Suppress("UNCHECKED_CAST")
            return when (param.defaultValue) {
                is Boolean -> value.toBoolean()
                is Long -> value.toLong()
                else -> value
            } as T
        }
    }

    class Analytics {
        fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
            Log.i(TAG, "event $name $params")
        }
    }

    class PremiumPreferences(context: Context) {
        private val store = context.getSharedPreferences("premium_helper_preferences", Context.MODE_PRIVATE)
        internal val activePurchase = MutableStateFlow(false)

        fun hasActivePurchase(): Boolean = activePurchase.value

        fun put(key: String, value: Boolean) {
            store.edit().putBoolean(key, value).apply()
        }

        fun getBoolean(key: String, default: Boolean = false): Boolean = store.getBoolean(key, default)
    }

    companion object {
        const val TAG = "PremiumHelper"
        const val INTRO_COMPLETE = "intro_complete"
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper.initialize() was not called")

        @JvmStatic
        fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            // Once for each start of the app's process (a test's new Application counts as one).
            if (instance?.application !== application) instance = PremiumHelper(application, configuration)
        }
    }
}
