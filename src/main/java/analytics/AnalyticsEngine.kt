/*
 * Builds analytics events, logs each one to the debug overlay, and holds them in a queue until
 * init has run; after that, queued and new events are delivered in order. init sets up the
 * platforms on the engine held by engineHolder, registers a process lifecycle observer on the main
 * thread, then sets the initialized flag and drains the queue. Enqueueing, draining and the flag
 * are all guarded by the same mutex. Session events go to the engine's session thread; others go
 * straight to trackEvent.
 */
package analytics

import android.os.Handler
import android.os.Message

import blytics.AnalyticsPlatform
import blytics.AppLifecycleObserver
import blytics.EngineHolder

import com.lansavia.image.compressor.CompressImageApp

import debugoverlay.DebugCategory
import debugoverlay.DebugDataItem
import debugoverlay.DebugDataState

import events.Counter
import events.Event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

import androidx.lifecycle.ProcessLifecycleOwner

import platforms.PrimaryPlatform
import platforms.SecondaryPlatform

import preferences.AppPreferences

class AnalyticsEngine(
    private val app: CompressImageApp,
    private val settings: AppPreferences,
    private val dispatcher: DebugDataState,
    private val scope: CoroutineScope,
) {
    private val engineHolder = EngineHolder(app)
    private val mutex = Mutex()
    /**
     * Events created before init wait here; every read or write of this queue happens while mutex
     * is held.
     */
    private val eventQueue = ArrayDeque<QueuedEvent>()
    /**
     * Set only at the end of init, under mutex; enqueuers check it under the same lock to decide
     * whether to drain right away.
     */
    private var initialized = false

    fun sendEvent(name: String, params: Map<String, Any> = mapOf()) {
        // No extra counters are added, and the event is always routed through the session thread.
        sendEventWithExtraGlobalCounters(name, listOf(), true, params)
    }

    data class QueuedEvent(val event: Event, val withSession: Boolean)

    internal suspend fun init(userId: String, appVersion: String, isNextGen: Boolean) {
        mutex.lock()
        try {
            // A repeated init returns here, and the finally block still releases the lock.
            if (initialized) return
        } finally {
            mutex.unlock()
        }

        val engine = engineHolder.engine
        val log = Hg.a_2.a
        log.p("BLytics")
        log.g("Initializing...")
        engine.appVersion = appVersion

        val platforms = ArrayList<AnalyticsPlatform>()
        val candidates = ArrayList<AnalyticsPlatform>()
        candidates.add(PrimaryPlatform())
        if (isNextGen) {
            candidates.add(SecondaryPlatform())
        }
        /**
         * The list holds one platform, or two when isNextGen is true.
         */
        candidates.forEach { platforms.add(it) }
        engine.platforms = platforms

        for (platform in platforms) {
            try {
                platform.initialize(engine.app, isNextGen)
            } catch (e: Throwable) {
                val errorLog = Hg.a_2.a
                errorLog.p("BLytics")
                errorLog.c("Failed to initialize platform")
            }
        }
        for (platform in engineHolder.engine.platforms) {
            platform.setUserId(userId)
        }

        /**
         * Observer registration runs on the main thread, and the null check keeps it to a single
         * observer.
         */
        withContext(Dispatchers.Main) {
            val blyticsEngine = engineHolder.engine
            if (blyticsEngine.lifecycleObserver == null) {
                val observer = AppLifecycleObserver(blyticsEngine, true)
                blyticsEngine.lifecycleObserver = observer
                ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
            }
        }

        mutex.lock()
        try {
            initialized = true
            // Runs only after setup has finished, so events queued in the meantime are delivered
            // in FIFO order.
            drainEventQueue()
        } finally {
            mutex.unlock()
        }
    }

    fun sendEventWithExtraGlobalCounters(
        name: String,
        additionalCounters: List<String>,
        withSession: Boolean,
        params: Map<String, Any>
    ) {
        val event = Event(name)
        event.addProperty(settings.daysSinceInstall(app), "days_since_install")
        event.addProperty(System.currentTimeMillis(), "event_timestamp")
        val eventName = event.name
        // Each event gets an "occurrence" counter plus one counter per additionalCounters entry;
        // for example, ["a","b"] gives three counters.
        event.counters.add(Counter(eventName, "occurrence"))

        event.params.putAll(params)
        additionalCounters.forEach { event.counters.add(Counter(eventName, it)) }

        val timestamp = System.currentTimeMillis()
        // The overlay entry is added synchronously on the caller's thread, so it appears even
        // while the event is still waiting for init.
        dispatcher.addItem(
            DebugDataItem(
                timestamp,
                DebugCategory.ANALYTICS,
                dispatcher.description,
                eventName,
                event.params.toString(),
                null
            )
        )

        // Locking happens inside a coroutine, so the caller never waits on the mutex; the event is
        // appended, then drained at once if init has already completed.
        scope.launch {
            mutex.lock()
            try {
                eventQueue.addLast(QueuedEvent(event, withSession))
                if (initialized) {
                    drainEventQueue()
                }
            } finally {
                mutex.unlock()
            }
        }
    }

    /**
     * Callers must hold mutex, as both init and the enqueue coroutine do.
     */
    private fun drainEventQueue() {
        while (eventQueue.isNotEmpty()) {
            val (event, withSession) = eventQueue.removeFirst()
            if (withSession) {
                val sessionThread = engineHolder.engine.sessionThread
                val copy = Event(event)
                // Hand a copy to the session thread, or keep it pending until its handler exists
                synchronized(sessionThread) {
                    val message = Message()
                    message.what = 1
                    message.obj = copy
                    val handler: Handler? = sessionThread.handler
                    if (handler != null) {
                        handler.sendMessage(message)
                    } else {
                        sessionThread.pendingMessages.add(message)
                    }
                }
            } else {
                // Events without a session bypass the session thread and go directly to
                // trackEvent.
                engineHolder.engine.trackEvent(event, false)
            }
        }
    }

    fun setUserProperty(value: Any?, name: String) {
        val engine = engineHolder.engine
        try {
            val store = engine.userPropertyStore
            // Stored under the "blytics_user." prefix; a null value becomes the string "null".
            // Anything thrown here or by a platform is logged, and any later platforms are
            // skipped.
            store.prefs.edit().putString("blytics_user.$name", value.toString()).apply()
            for (platform in engine.platforms) {
                platform.setUserProperty(name, value.toString())
            }
        } catch (e: Throwable) {
            val log = Hg.a_2.a
            log.p("BLytics")
            log.e(e, "Failed to set user property: %s", name)
        }
    }
}
