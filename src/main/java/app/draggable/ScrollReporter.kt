/*
 * Packs two one-argument callbacks chosen by kind. Kind 0 turns a drag delta into a scroll on the
 * ScrollDispatcher along the ScrollingLogic's axis. Other kinds record the span of regex matches
 * into two IntRefs and return an empty string for each match.
 */
package app.draggable

import geometry.Position
import kotlin.jvm.internal.Ref

class ScrollReporter(
    val kind: Int,
    val state: Any?,
    val orientation: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val rawPosition = (p1 as DragEvent.Delta).delta
            // For a horizontal axis component 1 of the delta is zeroed, and otherwise component 2.
            // Position.replaceComponent decides which component each index names.
            val dragSign = if ((orientation as ScrollingLogic).axis == DragAxis.Horizontal) {
                Position.replaceComponent(rawPosition, 0.0f, 1)
            } else {
                Position.replaceComponent(rawPosition, 0.0f, 2)
            }
            (state as ScrollDispatcher).scrollBy(1, dragSign)
            Unit
        }
        else -> {
            // remembers where the first match starts and where the latest one ends
            val valueRange = p1 as MatchResult
            val startState = state as Ref.IntRef
            // -1 means no match has been seen yet, so only the first match sets the start. The end
            // is exclusive: a match over 3..5 stores end 6.
            if (startState.element == -1) {
                startState.element = valueRange.range.first
            }
            val end = valueRange.range.last + 1
            val rangeState = orientation as Ref.IntRef
            rangeState.element = end
            ""
        }
    }
}
