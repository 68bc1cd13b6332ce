package app.window

import android.os.Build
import w4.g_2
import w4.h_2
import Xd.i_2
import w4.f_2

internal class WindowMetricsCalculatorImpl : WindowMetricsProvider {

    // API 34 and newer use their own calculator.
    private val calculator: f_2 = if (Build.VERSION.SDK_INT >= 34) g_2.a else h_2.a

    /**
     * Runs on every construction, including the shared companion instance.
     */
    init {
        i_2.a(arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
    }
}
