/*
 * Routes one Function1 instance to one of six behaviours chosen by the constructor's kind. Each
 * branch casts its argument to the type it expects, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.ui

import android.app.Activity
import androidx.compose.ui.text.TextLayoutResult
import app.activity.ActivityHooks
import app.ui.records.MapRecord

// One class serving several small lambdas, selected by kind
class DispatchLambda2(private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as TextLayoutResult
                Unit
            }
            // Gives two lowercase hex digits per byte: 10 gives 0a and -1 gives ff.
            1 -> String.format("%02x", p1 as Byte)
            2 -> {
                val list = p1 as List<*>
                L.N_2(list[0] as IntArray, list[1] as IntArray)
            }
            3 -> {
                val emit = p1 as (String) -> Unit
                emit("revisionEntity")
                Unit
            }
            4 -> MapRecord(p1 as Map<*, *>)
            else -> {
                ActivityHooks.onActivity(p1 as Activity)
                Unit
            }
        }
    }
}
