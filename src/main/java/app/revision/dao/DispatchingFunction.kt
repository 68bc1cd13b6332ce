/*
 * Puts four unrelated two-argument behaviours behind one Function2, chosen by the integer kind:
 * kind 0 sums two nullable Longs into a SizeSum, kind 1 indexes a character, and kind 2 maps four
 * span styles.
 */
package app.revision.dao

import app.compare.ComparedItem
import app.state.SaveScope
import app.text.spans.SpanStyleHolder
import app.text.spans.SpanStyleMapper
import app.convert.SizeSum

// Shared two-argument function; [kind] selects which behaviour is used.
class DispatchingFunction(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = when (kind) {
        0 -> SizeSum(
            (p1 as Long?) ?: 0L,
            (p2 as Long?) ?: 0L,
        )

        // Throws IndexOutOfBoundsException when p2 is outside the sequence.
        1 -> (p1 as CharSequence)[p2 as Int]

        2 -> {
            val colorScheme = p1 as SaveScope
            val holder = p2 as SpanStyleHolder
            val saver = SpanStyleMapper.spanStyleSaver
            listOf(
                SpanStyleMapper.map(holder.first, saver, colorScheme),
                SpanStyleMapper.map(holder.second, saver, colorScheme),
                SpanStyleMapper.map(holder.third, saver, colorScheme),
                SpanStyleMapper.map(holder.fourth, saver, colorScheme),
            )
        }

        else -> {
            // Any kind other than 0, 1 or 2 lands here; the casts throw unless both arguments are
            // ComparedItem, otherwise the answer is always true.
            p1 as ComparedItem
            p2 as ComparedItem
            true
        }
    }
}
