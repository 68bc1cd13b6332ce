/*
 * Holds a zero flags constant and the platform tap timeout, read once.
 */
package app.render

import android.view.ViewConfiguration

object TapTimeouts {
    @JvmField
    val defaultFlags: Int = 0

    @JvmField
    val tapTimeoutMillis: Long = ViewConfiguration.getTapTimeout().toLong()
}
