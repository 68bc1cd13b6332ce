/*
 * Maps one input to one output according to the kind given at construction. Each branch casts the
 * input to the type it expects, so a mismatched input throws ClassCastException. Kinds 0 and 4
 * configure a receiver and return Unit; the others compute a value. Any kind other than 0 to 4
 * falls to the float-packing branch.
 */
package app.ui.host

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.serialization.AnySerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

/** Holds several unrelated single-argument functions; [kind] selects which one runs. */
class SemanticsMapper(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Applies to the semantics receiver: it gives the node the test tag "app" and
                // exposes test tags as resource ids.
                val receiver = input as SemanticsPropertyReceiver
                receiver.testTagsAsResourceId = true
                receiver.testTag = "app"
                return Unit
            }

            1 -> {
                val selection = input as b0.n0_2
                val text = selection.g.c
                // Only the low 32 bits of f are used as the end offset.
                val end = (selection.f and 0xffffffffL).toInt()
                // Index of the character (or emoji) that precedes the cursor, -1 if none.
                val precedingIndex: Int
                // At offset 0 nothing precedes, so the result is null. Otherwise the emoji
                // lookup's start index wins when it is non-negative. If the lookup is unavailable
                // or returns a negative value, the start of the previous code point is used: for
                // "ab" with end 2 this gives 1, and for "a" followed by a surrogate-pair emoji
                // with end 3 it also gives 1.
                if (end > 0) {
                    val emojiCompat = E2.m_2.f()
                    if (emojiCompat == null) {
                        precedingIndex = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    } else {
                        val emojiStart = emojiCompat.b(text, end - 1)
                        precedingIndex = if (emojiStart < 0) {
                            if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                        } else {
                            emojiStart
                        }
                    }
                } else {
                    precedingIndex = -1
                }
                return if (precedingIndex != -1) {
                    // Passes the length to remove before the cursor, such as 2 for the
                    // surrogate-pair case.
                    o1.h_2((0xffffffffL and selection.f).toInt() - precedingIndex, 0)
                } else {
                    null
                }
            }

            2 -> {
                val list = input as List<Any?>
                val ranges = ArrayList<i1.b_2.c_2<*>>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    val saver = i1.A_2.c
                    // Each false or null entry maps to null, and the !! below then throws
                    // NullPointerException.
                    val range = if (item == false || item == null) {
                        null
                    } else {
                        (saver.c as (Any) -> Any?).invoke(item) as i1.b_2.c_2<*>?
                    }
                    ranges.add(range!!)
                }
                return ranges
            }

            3 -> {
                // True only for the hyphen-minus character.
                return (input as Char) == '-'
            }

            4 -> {
                val builder = input as JsonBuilder
                builder.c = true
                builder.e = true
                // Registers AnySerializer as the contextual serializer for Any.
                builder.q = SerializersModule { contextual(Any::class, AnySerializer) }
                return Unit
            }

            else -> {
                val vector = input as y.o_2
                val first = vector.a
                val second = vector.b
                // Packs the first float's raw bits into the high 32 bits and the second's into the
                // low 32 bits; the mask stops a negative second value from sign-extending over the
                // high half. For 1.0f and 0f the result is 0x3F80000000000000.
                val packed = (second.toRawBits().toLong() and 0xffffffffL) or (first.toRawBits().toLong() shl 32)
                return D0.k_2(packed)
            }
        }
    }
}
