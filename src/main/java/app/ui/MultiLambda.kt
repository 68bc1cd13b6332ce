/*
 * Function2 whose kind selects one of four unrelated jobs, each casting owner and both arguments
 * to the types it needs. Kind 0 lays out owner's row content with 9 dp end padding. Kind 1 widens
 * two Ints to Long for a mapper. Kind 2 routes an activity to an ActivityCallbacksHandler. Every
 * other kind filters a set of changed state objects and forwards it to a channel.
 */
package app.ui

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReaderKind
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.ActivityCallbacksHandler
import app.lifecycle.AppCompatActivityCallback
import app.util.ActivityChecks
import app.util.Warnings
import com.android.billingclient.api.ProxyBillingActivity
import kotlinx.coroutines.channels.SendChannel

class MultiLambda(
    val owner: Any,
    val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> {
            val composer = p1 as Composer
            Row(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 9.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    val refContent = owner as (RowScope, Composer, Int) -> Unit
                    refContent(this, composer, 6)
                }
            )
            Unit
        }
        1 -> {
            val mapper = owner as (Long, Long) -> Any
            // For example, p1 = 3 and p2 = 7 reach the mapper as 3L and 7L, and the mapper's
            // result is returned unchanged.
            mapper((p1 as Int).toLong(), (p2 as Int).toLong())
        }
        2 -> {
            val activity = p1 as Activity
            val callbacks = p2 as Application.ActivityLifecycleCallbacks
            val handler = owner as ActivityCallbacksHandler

            // Activities that fail shouldProcess are not handed to the handler, but the unregister
            // step below still runs for them.
            if (ActivityChecks.shouldProcess(activity)) {
                if (activity is AppCompatActivity) {
                    handler.handleAppCompatActivity(
                        activity, AppCompatActivityCallback(
                            handler,
                            activity,
                            true,
                        )
                    )
                } else {
                    // A non-AppCompat activity still goes through handleActivity, then a warning
                    // naming its class is reported.
                    handler.handleActivity(true, activity)
                    Warnings.report(
                        "Please use AppCompatActivity for " + (activity.javaClass.name)
                    )
                }
            }

            // Any activity other than ProxyBillingActivity unregisters the callbacks after this
            // first event, so later activities no longer reach them. A ProxyBillingActivity leaves
            // them registered for the next activity.
            if (activity !is ProxyBillingActivity) {
                handler.application.unregisterActivityLifecycleCallbacks(callbacks)
            }
            Unit
        }
        else -> {
            val changed = p1 as Set<Any>
            // Only forward changes that a snapshot flow may have read.
            val maybeObserved = if (changed is ScatterSetWrapper<*>) {
                changed.set.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }
            } else {
                changed.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }
            }
            if (maybeObserved) {
                (owner as SendChannel<Set<Any>>).trySend(changed)
            }
            Unit
        }
    }
}
