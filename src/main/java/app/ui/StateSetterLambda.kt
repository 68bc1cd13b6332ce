/*
 * Writes its argument into the shared MutableState, cast to a TextLayoutResult for kind 0 and to a
 * Map otherwise; a wrong type throws ClassCastException.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class StateSetterLambda(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            state.value = p1 as TextLayoutResult
            Unit
        }
        else -> {
            state.value = p1 as Map<*, *>
            Unit
        }
    }
}
