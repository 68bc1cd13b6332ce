/*
 * Dispatches a single Function1 over five branches chosen by kind, and the secondary constructor
 * always picks kind 1 and ignores its second argument. Each branch casts target, and in some
 * branches arg, to the type it expects, so a target that does not match its kind throws
 * ClassCastException.
 */
package app.showcase

import M.X_2
import k0.m0_2
import y.a0_2

class ShowcaseActionLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    constructor(state: X_2, ignored: C.`b1_2$a`) : this(state, 1)

    override fun invoke(arg: Any?): Any? = run {
        when (kind) {
            0 -> {
                val offsetY = C2.d_2.z((target as m0_2).e())
                // Puts zero in the upper 32 bits and offsetY's low 32 bits in the lower half of
                // one Long, so offsetY 5 gives 5L.
                return@run v1.j((0L shl 32) or (offsetY.toLong() and 0xffffffffL))
            }
            1 -> {
                val scale = arg as Float
                run {
                    val xVar = target as X_2

                    // Divides only when xVar.b.p() is nonzero; a zero divisor yields 0f instead of
                    // infinity or NaN.
                    val clampedValue = if (xVar.b.p() != 0) scale / xVar.b.p() else 0f
                    val steps = Od.b_2.b(clampedValue)
                    xVar.b.s.b(xVar.b.j(xVar.b.k() + steps))
                }
                return@run Unit
            }
            2 -> {
                return@run X.e_2(target as X.b_2)
            }
            3 -> {
                // Kind 3 returns whether arg is an element of the target collection.
                return@run (target as Collection<*>).contains(arg)
            }
            else -> {
                val frameTime = arg as Long
                val coordinator = target as a0_2
                // Takes the time since the previous frame and stores the new frame time in n for
                // the next call; the delta is then divided by r.
                val delta = frameTime - coordinator.n
                coordinator.n = frameTime
                val animPlayTime = Od.b_2.c(delta.toDouble() / coordinator.r.toDouble())

                if (coordinator.o.e()) {
                    val items = coordinator.o.a
                    val size = coordinator.o.b
                    for (i in 0 until size) {
                        val animation = items[i] as a0_2.a_2
                        a0_2.S(animation, animPlayTime)
                        animation.c = true
                    }
                    coordinator.g?.m()

                    var removed = 0

                    // Compacts the list, dropping the finished animations.
                    val size2 = coordinator.o.b
                    val array = coordinator.o.a
                    val indices = Sd.j.R(0, size2)
                    val start = indices.b
                    val end = indices.c
                    // Shifts each item left by the number flagged so far, so kept items stay in
                    // order: with A, B, C and only B flagged, C moves into slot 1.
                    if (start <= end) {
                        var i = start
                        while (true) {
                            array[i - removed] = array[i]
                            if ((array[i] as a0_2.a_2).c) {
                                removed++
                            }
                            if (i == end) break
                            i++
                        }
                    }

                    D0.h_2.q(array, null, size2 - removed, size2)
                    // Lowers the count that the loops above read as the size by the number of
                    // flagged items.
                    coordinator.o.b -= removed
                }

                coordinator.p?.let { tr ->
                    tr.g = coordinator.h

                    a0_2.S(tr, animPlayTime)
                    coordinator.j_3.n(tr.d)
                    // When tr.d is exactly 1f, p is cleared, so later frames skip this block.
                    if (tr.d == 1f) {
                        coordinator.p = null
                    }
                    coordinator.T()
                    Unit
                }

                return@run Unit
            }
        }
    }
}
