/*
 * Packs several unrelated zero-argument callbacks into one class. kind picks the behaviour, and
 * each branch casts target to the type it needs. The branches send a drag-cancel event, open the
 * main destination, log offer-loading metrics, extract a URL user name, expand a panel, size a
 * list, build a result from items, read a held value or launch a permission request. A target of
 * the wrong type for its kind fails with ClassCastException.
 */
package app.draggable

import destinations.Destination
import host.ScreenHost
import launcher.PermissionLauncher
import loading.ItemsState
import logging.Logger
import net.ParsedUrl
import panels.PanelHost
import permissions.Permissions
import premium.Analytics
import app.premium.settings.PerformanceTracker
import screens.ValueHolder

class IndexedAction(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val root = target as DragGestureNode
            // trySend only queues the event. A null channel drops it without error.
            root.dragEvents?.trySend(DragEvent.Cancelled)
            Unit
        }
        1 -> {
            (target as ScreenHost).router.open(Destination.MAIN, false, false)
            Unit
        }
        2 -> {
            val metrics = target as PerformanceTracker.OffersMetrics
            // Durations come from end/start pairs, and the booleans and the failed SKU list are
            // turned into strings, so one map can be both logged and sent as event parameters.
            val params = mapOf(
                "offers_loading_time" to metrics.calculateDuration(metrics.offersEndTime, metrics.offersStartTime),
                "offers_cache_hit" to metrics.booleanToString(metrics.offersCacheHit),
                "screen_name" to metrics.screenName,
                "update_offers_cache_time" to metrics.calculateDuration(metrics.cacheUpdateEndTime, metrics.cacheUpdateStartTime),
                "failed_skus" to metrics.listToCsv(metrics.failedSkus),
                "cache_prepared" to metrics.booleanToString(metrics.cachePrepared)
            )
            val tree = Logger.tree
            tree.tag("PurchasesTracker")
            tree.log(params.toString())
            Analytics.logEvent(com.zipoapps.premiumhelper.b_2.a_2.a().n, "Performance_offers", params, 4)
            Unit
        }
        3 -> {
            val parsedUrl = target as ParsedUrl
            val username = parsedUrl.username
            // Null and empty user names are returned as they are, without reading url.
            when {
                username == null -> null
                username.isEmpty() -> ""
                else -> {
                    // the user name sits between "scheme://" and the first ':' or '@'
                    val start = parsedUrl.scheme.name.length + 3
                    val url = parsedUrl.url
                    url.substring(start, url.indexOfAny(charArrayOf(':', '@'), start, false))
                }
            }
        }
        4 -> {
            (target as PanelHost).panel.setExpanded(true)
            true
        }
        // A null list counts as size 0.
        5 -> (target as List<*>?)?.size ?: 0
        6 -> {
            val state = target as ItemsState
            val empty = (state.items as List<*>).isEmpty()
            val factory = state.resultFactory
            // Both the emptiness test and fromList cast items to List, so items must be a List for
            // this branch.
            if (empty) factory.create(null) else factory.fromList(state.items as List<*>)
        }
        7 -> (target as ValueHolder).value
        else -> {
            // Handles every kind from 8 up and any negative kind, launching the launcher with the
            // required permission array.
            val value = Permissions.required.value as Array<String>
            (target as PermissionLauncher).launch(value)
            Unit
        }
    }
}
