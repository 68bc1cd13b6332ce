/*
 * Abstract analytics tracker that subclasses fill in to set user ids and properties and to log
 * events, screen views and custom events.
 */
package app.analytics

import events.AnalyticsEvent
import com.lansavia.image.compressor.CompressImageApp
import java.util.HashMap

abstract class EventTracker {
    companion object {

        @JvmField
        val excludedKeys: List<String> = listOf("isForegroundSession", "days_since_install", "occurrence")

    }
    /**
     * Does nothing by default; only trackers that need setup override it.
     */
    open fun initialize(application: CompressImageApp, debug: Boolean) {

    }
    abstract fun setUserId(newId: String)
    abstract fun logEvent(analyticsEvent: AnalyticsEvent)
    abstract fun logScreenView(eventAnalytics: AnalyticsEvent)

    abstract fun setUserProperty(key: String, value: String)

    abstract fun logCustomEvent(tag: String, params: HashMap<String, Any>)

}
