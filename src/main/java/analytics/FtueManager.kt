/*
 * Sends each first-time-user event at most once, and only on an install that has never been
 * updated. A per-event flag in a private preferences file records that the event was sent.
 */
package analytics

import android.content.Context.MODE_PRIVATE

import androidx.core.content.edit

import com.lansavia.image.compressor.CompressImageApp

class FtueManager(
    private val app: CompressImageApp,
    private val engine: AnalyticsEngine
) {
    private val prefs = app.getSharedPreferences("ftue_analytics", MODE_PRIVATE)


    fun trackFtueEvent(eventName: String, properties: Map<String, Any>): Boolean {
        try {
            val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            // An update shows up as differing install and update times; in that case the method
            // returns false without reading or setting the flag.
            if (packageInfo.firstInstallTime != packageInfo.lastUpdateTime) return false
        } catch (e: Throwable) {
            // Without package info the install is treated as a first install
        }
        if (!prefs.getBoolean(eventName, false)) {
            Hg.a_2.a.a("FtueManager: trackEvent $eventName")
            engine.sendEvent(eventName, properties)
            // The flag is written after sending, so true is returned only on the first send.
            prefs.edit { putBoolean(eventName, true) }
            return true
        }
        return false
    }
}
