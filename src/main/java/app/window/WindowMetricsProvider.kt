/*
 * Companion holds a pass-through decorator and a shared calculator instance.
 */
package app.window

internal interface WindowMetricsProvider {
    companion object {
        internal val decorator: (WindowMetricsProvider) -> WindowMetricsProvider = { it }

        internal val instance: WindowMetricsCalculatorImpl = WindowMetricsCalculatorImpl()
    }
}
