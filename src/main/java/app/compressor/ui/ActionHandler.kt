/*
 * Handles one-argument callbacks whose meaning depends on variant. Variant 0 handles edits to a
 * numeric text field and may rewrite a linked field; every other variant works on the y.j scope
 * and the y.d_2 target it is given. The constructor parameters take different types per variant,
 * and each branch casts them, so a mismatched pairing fails with ClassCastException. Every call
 * returns Unit.
 */
package app.compressor.ui

import k0.p0_2
import k0.s1_2

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

import y.n0_2

/**
 * Shared handler class: variant 0 updates the linked input fields when the first one changes,
 * any other variant settles a draggable state on its closest anchor.
 */
public class ActionHandler(
    public val target: Any?,
    public val state: s1_2,
    public val first: Any?,
    public val second: Any?,
    public val variant: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val text = value as String
                val ratio = (target as ResizeConfig).ratio
                val locked = (state as p0_2<*>).value as Boolean

                // Each Pair holds the new text for first and for second, and a null half leaves
                // that state unchanged. Empty text clears first and keeps second. Text that is not
                // an Int keeps both, so a non-numeric edit is dropped.
                val result: Pair<String?, String?> = if (text.length == 0) {
                    Pair("", null)
                } else {
                    val number = text.toIntOrNull()
                    if (number != null) {
                        // Example: text "1920" with ratio 1.5 and locked true gives 1280.0, which
                        // rounds to 1280, so second becomes "1280". With ratio null or locked
                        // false, only first changes.
                        if (ratio != null && locked) {
                            val scaled = number / ratio
                            val rounded = if (!scaled.isNaN()) scaled.roundToLong() else null
                            Pair(text, rounded.toString())
                        } else {
                            Pair(text, null)
                        }
                    } else {
                        Pair(null, null)
                    }
                }

                val firstState = first as p0_2<String>
                firstState.value = result.first ?: firstState.value
                val secondState = second as p0_2<String>
                secondState.value = result.second ?: secondState.value
            }

            else -> {
                val scope = value as y.j
                val anchors = target as y.d_2
                n0_2.h(scope, anchors.c)
                val current = scope.e
                val next = anchors.d(current.value)
                // The callback in first runs whether or not the value moved. Only when next
                // differs is it written into both value holders, followed by scope.a and setting
                // the BooleanRef in second to true.
                val unchanged = next == current.value
                val callback = first as ((Any?) -> Any?)?
                if (!unchanged) {
                    anchors.c.c.value = next
                    (state as y.m_2).c.value = next
                    callback?.invoke(anchors)
                    scope.a()
                    (second as Ref.BooleanRef).element = true
                } else {
                    callback?.invoke(anchors)
                }
            }
        }
        return Unit
    }
}
