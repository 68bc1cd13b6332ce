/*
 * Runs one deferred action chosen by kind, taking its operands from three untyped fields that the
 * creator must fill with the types that kind casts them to. A wrong type fails only inside run(),
 * with ClassCastException. Kind 1 tries to start a toolbar action mode; the other kinds pass their
 * operands straight to static helpers.
 */
package app.dispatch

import adcallbacks.LoadCallback
import android.view.ActionMode
import com.applovin.impl.c3_2
import com.applovin.impl.f1_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.t2_2
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import texttoolbar.ActionModeCallbackWrapper
import texttoolbar.ToolbarCallback
import texttoolbar.ToolbarHost
import yads.at1

class ActionRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val message = second as String
                val error = third as Throwable
                at1.a(first as at1, message, error)
            }
            1 -> {
                val host = first as ToolbarHost
                // The host keeps whatever startActionMode returned, null included, so actionMode
                // always reflects the latest attempt.
                val mode: ActionMode? = host.view.startActionMode(ActionModeCallbackWrapper(second as ToolbarCallback), 1)
                host.actionMode = mode
                // A null mode means the view did not start one, so the session in third is closed
                // here.
                if (mode == null) {
                    (third as ToolbarHost.Session).close()
                }
            }
            2 -> {
                val callback = third as LoadCallback
                f1_2.a(first as f1_2, second as List<*>, callback)
            }
            3 -> {
                val ad = third as MaxAd
                MaxFullscreenAdImpl.b_2.c(first as MaxFullscreenAdImpl.b_2, second as c3_2, ad)
            }
            else -> {
                // Only the map itself is checked by this cast; a wrong key or value type surfaces
                // later, where an entry is read.
                @Suppress("UNCHECKED_CAST")
                val response = third as Map<String, String>
                t2_2.G(first as AppLovinAdRewardListener, second as AppLovinAd, response)
            }
        }
    }
}
