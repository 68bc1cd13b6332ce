/*
 * Packs several zero-argument suppliers chosen by kind, each casting target to what its branch
 * needs. The branches check whether a drag waits for touch slop, inflate a header view, extract a
 * URL password, show a panel, read a capping value from configuration, run a periodic action or
 * dismiss a screen. Return types differ by kind, so a caller must know which kind it built.
 */
package app.draggable

import android.view.View
import android.view.ViewGroup
import config.Configuration
import events.EventRouter
import moments.HappyMoment
import net.ParsedUrl
import panels.PanelHost
import premium.ConfigKeys
import premium.PeriodicAction
import screens.ScreenEvent
import widgets.HeaderView

class IndexedSupplier(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // DragPointerHandler passes this kind as awaitTouchSlop.
        0 -> !(target as DragGestureNode).shouldStartImmediately()
        1 -> View.inflate((target as HeaderView.Factory).context, 2131558617, null) as ViewGroup
        2 -> {
            val parsedUrl = target as ParsedUrl
            val password = parsedUrl.password
            when {
                password == null -> null
                password.isEmpty() -> ""
                else -> {
                    // the password sits between the ':' after "scheme://" and the '@'
                    val start = parsedUrl.scheme.name.length + 3
                    val url = parsedUrl.url
                    url.substring(url.indexOf(':', start) + 1, url.indexOf('@'))
                }
            }
        }
        3 -> {
            (target as PanelHost).panel.setVisible(true)
            true
        }
        4 -> {
            val configuration: Configuration = (target as HappyMoment).configuration
            (configuration.get(ConfigKeys.PH_HAPPY_MOMENT_CAPPING_SECONDS) as Number).toInt().toLong()
        }
        5 -> {
            (target as PeriodicAction).invoke()
            // After running the action it returns 300000 (5 × 60000), which is five minutes when
            // read as milliseconds.
            5L * 60000L
        }
        else -> {
            (target as EventRouter.Receiver).onEvent(ScreenEvent.Dismissed)
            Unit
        }
    }
}
