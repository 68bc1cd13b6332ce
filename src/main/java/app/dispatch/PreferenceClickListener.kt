/*
 * One object serves five callback interfaces over the single untyped target. Each method casts
 * target to the type it needs, so the target type chosen at construction decides which methods can
 * be called.
 */
package app.dispatch

import analytics.PlaybackListener
import android.content.Context
import androidx.preference.Preference
import com.google.android.gms.tasks.OnSuccessListener
import com.zipoapps.premiumhelper.b_2
import eventbus.ListenerRegistry
import handlers.SuccessHandler
import media.VideoDimensions
import yads.ac2
import yads.xk3
import yads.yf3

class PreferenceClickListener(
    @JvmField val target: Any?
) : xk3, ac2, ListenerRegistry.Notification, Preference.c_2, OnSuccessListener<Any?> {

    /**
     * The event info is dropped; only the video size is kept as target, for invoke() to hand out.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, size: VideoDimensions) : this(size)

    override fun a() {
        yf3.a(target as yf3)
    }

    /**
     * Opens the settings screen for the context in target and reports the click as handled.
     */
    override fun c(preference: Preference): Boolean {
        b_2.a_2.a().L
        com.zipoapps.premiumhelper.ui.settings.c_2.a(target as Context)
        return true
    }

    /**
     * Called with a listener as value, and tells that listener the stored video size.
     */
    override fun invoke(value: Any?) {
        val listener = value as PlaybackListener
        val size = target as VideoDimensions
        listener.onVideoSizeChanged(size)
        val width = size.width
    }

    override fun onSuccess(result: Any?) {
        (target as SuccessHandler).invoke(result)
    }
}
