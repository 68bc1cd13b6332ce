package app.showcase

import androidx.compose.runtime.MutableState

import lookup.IndexedValues

/** Shared implementation of several single-argument callbacks; [kind] selects the branch. */
class ShowcaseCallbacks(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (target as MutableState<Boolean>).value = true
            Unit
        }
        1 -> {
            androidx.compose.ui.layout.v_2.a_2.v(
                value as androidx.compose.ui.layout.v_2.a_2,
                target as androidx.compose.ui.layout.v_2,
                0,
                0
            )
            Unit
        }
        2 -> {
            val analytics = (target as com.zipoapps.premiumhelper.b_2).n
            analytics.screenTracker.trackScreen("Main_screen")
            analytics.eventLogger.log("First_main_activity_shown", emptyMap())
            Unit
        }
        else -> {
            val intValue = value as Int
            (target as IndexedValues).valueAt(intValue)
        }
    }
}
