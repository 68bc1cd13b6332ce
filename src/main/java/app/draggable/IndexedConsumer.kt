/*
 * Packs several one-argument callbacks chosen by kind, each casting target and p1 to the types its
 * branch needs. The branches react to new layout coordinates of a ScrollNode, cancel a job scope
 * on failure, forward an offset or a drag delta, show a toast for a result, test membership,
 * forward an error or dispatch a settings toggle. Kinds 5 and 6 return a Boolean, and the others
 * return Unit.
 */
package app.draggable

import android.widget.Toast
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import coords.Coordinates
import dragging.DragTracker
import geometry.Position
import jobs.JobHolder
import kotlinx.coroutines.cancel
import pointer.PointerChange
import pointer.PointerChanges
import runtime.ValueState
import settings.SettingsAction
import settings.SettingsController

class IndexedConsumer(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val coordinates = p1 as Coordinates
            val tracker = (target as ScrollNode).focusTracker
            // The coordinates are stored first, so the bounds and visibility check below sees
            // them.
            tracker.coordinates = coordinates
            // Only a pending check can trigger a scroll. The flag is cleared afterwards whether or
            // not scrolling happened, so each pending request is handled once.
            if (tracker.pendingCheck) {
                val bounds = tracker.focusedBounds()
                // A null bounds skips scrolling altogether.
                if (bounds != null && !tracker.isInView(bounds, tracker.viewportSize)) {
                    tracker.needsScroll = true
                    tracker.scrollIntoView()
                }
            }
            tracker.pendingCheck = false
            Unit
        }
        1 -> {
            // A null throwable leaves the scope running, and any non-null one cancels it.
            if (p1 as Throwable? != null) {
                (target as JobHolder).scope.cancel(null)
            }
            Unit
        }
        2 -> {
            val offset = p1 as Position
            ((target as ValueState).value as (Position) -> Any?).invoke(offset)
            Unit
        }
        3 -> {
            val change = p1 as PointerChange
            val delta = PointerChanges.positionDelta(change, false)
            (target as DragTracker).onDrag(delta)
            // The change is consumed after the tracker has seen its delta.
            change.consume()
            Unit
        }
        4 -> {
            // The !! makes a null result throw NullPointerException.
            val result = (p1 as com.zipoapps.premiumhelper.util.b_2?)!!
            val activity = target as PhSecretSettingsActivity
            // A c_2 result shows the value from c_2.b. Any other result shows the error's
            // localized message, or "Error" when there is none.
            if (result is com.zipoapps.premiumhelper.util.b_2.c_2) {
                Toast.makeText(
                    activity,
                    "Result=" + com.zipoapps.premiumhelper.util.c_2.b(result),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val error = com.zipoapps.premiumhelper.util.c_2.a(result)
                val localizedMessage = error?.localizedMessage ?: "Error"
                Toast.makeText(activity, "Result=" + localizedMessage, Toast.LENGTH_SHORT).show()
            }
            Unit
        }
        5 -> (target as Collection<*>).contains(p1)
        6 -> {
            val error = p1 as Throwable
            // With a null callback nothing is called, but true is still returned. The cast to
            // Exception fails for a Throwable that is not an Exception.
            val callback = target as ((Exception) -> Any?)?
            callback?.invoke(error as Exception)
            true
        }
        else -> {
            // Handles every kind from 7 up and any negative kind.
            val enabled = p1 as Boolean
            (target as SettingsController).dispatch.invoke(SettingsAction.Toggle(enabled))
            Unit
        }
    }
}
