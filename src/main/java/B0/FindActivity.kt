/*
 * Unwraps a context through its base contexts until an Activity turns up, and throws when none
 * does.
 */
package B0

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity a (wrapped) context belongs to. */
fun findActivity(context: Context): Activity {
    var current = context
    while (current is ContextWrapper) {
        // An Activity is itself a ContextWrapper, so the loop reaches it.
        if (current is Activity) return current
        current = current.baseContext
    }
    throw IllegalStateException("No activity for $context")
}
