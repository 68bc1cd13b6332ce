/*
 * Abstract base that acts as both an element-wise encoder and decoder and also holds several
 * unrelated helper operations that subclasses complete. Every element write with a descriptor and
 * index first calls the u0 hook and then the matching single-value write. By default each
 * single-value write ends in v0, which throws, so a subclass must override the writes it supports.
 * Reads go the same way: element reads defer to single-value reads, and several of these end in
 * t0, which also throws. The helpers G0, R0, r0, a0 and s wrap abstract methods with counting,
 * exception wrapping, buffer checks and two-step lookups.
 */
package Ab

import Of.j
import Of.k_2
import Sf.B0_2
import ads.BannerErrorListener
import ads.BannerListener
import android.graphics.Typeface
import com.zipoapps.ads.banner.BannerRequest
import events.Entry
import scope.PhScope
import java.nio.ByteBuffer

abstract class e_2 : Rf.c_2, Rf.a_2, Rf.d_2, Rf.b_2, k1.d_2 {
    /**
     * Set by the first constructor; the PhScope constructor ignores its argument and always stores
     * 20.
     */
    @JvmField
    val a: Int

    constructor(a: Int) {
        this.a = a
    }

    constructor(phScope: PhScope) {
        a = 20
    }

    override fun A(value: Long) = v0(value)

    override fun B(descriptor: Qf.e_2, index: Int): Long =
            v()

    override fun E(): Float =
            t0()

    override fun F(descriptor: Qf.e_2, index: Int, value: String) {
        u0(descriptor, index)
        l0(value)
    }

    override fun G(): Double =
            t0()

    // Increments the stored count of the entry, saves it and copies the new count back.
    open fun G0(entry: Entry) {
        var stored = z0(entry)
        if (stored == null) {
            // A missing entry is replaced by a fresh one with Entry's default count, so the
            // increment below starts from that default.
            stored = Entry(entry.name, entry.type)
        }
        System.currentTimeMillis()
        stored.count++
        Q0(stored)
        val count = stored.count
        System.currentTimeMillis()
        // Example: a stored count of 4 becomes 5, Q0 saves 5, and the caller's entry then also
        // reads 5.
        entry.count = count
    }

    override fun H(descriptor: Qf.e_2, index: Int, value: Boolean) {
        u0(descriptor, index)
        O(value)
    }

    /**
     * Decoding null always fails here; nullable elements are routed through t instead.
     */
    override fun I() = throw j("'null' is not supported by default")

    override fun J(): Boolean =
            t0()

    override fun K(): Char =
            t0()

    override fun L(descriptor: Qf.e_2, index: Int): Int =
            q()

    override fun M(value: Short) = v0(value)

    /**
     * Returns the same object, so nested structures keep using these routing rules.
     */
    override fun N(descriptor: Qf.e_2): Rf.c_2 = this

    override fun O(value: Boolean) = v0(value)

    /**
     * Hands the whole overridden collection to the member's own y0.
     */
    open fun O0(member: ce.b_2, overridden: Collection<ce.b_2>) {
        member.y0(overridden)
    }

    override fun P(descriptor: Qf.e_2, index: Int, value: Float) {
        u0(descriptor, index)
        R(value)
    }

    override fun Q(descriptor: Qf.e_2, index: Int): String =
            Y()

    override fun R(value: Float) = v0(value)

    // Any failure of S0 other than a NullPointerException is reported and rethrown wrapped in one.
    open fun R0(observer: ld.b_2) {
        try {
            S0(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Other failures go to D0.j.A before being wrapped, with the original kept as the
            // cause.
            D0.j.A(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
    }

    override fun S(value: Char) = v0(value)

    override fun T(descriptor: Qf.e_2, index: Int, value: Long) {
        u0(descriptor, index)
        A(value)
    }

    override fun U(descriptor: B0_2, index: Int): Byte =
            h0()

    override fun V() {}

    /**
     * Enums are written as their ordinal index through the same v0 path.
     */
    override fun W(enumDescriptor: Qf.e_2, index: Int) = v0(index)

    override fun X(descriptor: Qf.e_2): Rf.d_2 = this

    override fun Y(): String =
            t0()

    // Returns the next boundary only when another one follows it, else -1.
    override fun a0(index: Int): Int {
        // Example: L0(3)=5 and L0(5)=8 gives 5; if L0(5) were -1 the result would be -1.
        val next = L0(index)
        if (next == -1) {
            return -1
        }
        return if (L0(next) == -1) -1 else next
    }

    override fun b_6(descriptor: Qf.e_2): Rf.a_2 = this

    override fun b0(descriptor: Qf.e_2, index: Int): Double =
            G()

    override fun c(descriptor: Qf.e_2) {
        when (a) {
            7 -> return
            else -> return
        }
    }

    override fun c0(): Boolean = true

    override fun d0(descriptor: Qf.e_2, index: Int, value: Double) {
        u0(descriptor, index)
        j(value)
    }

    override fun e(descriptor: B0_2, index: Int, value: Char) {
        u0(descriptor, index)
        S(value)
    }

    override fun e0(descriptor: B0_2, index: Int): Short =
            D()

    override fun f0(value: Int) = v0(value)

    override fun g0(descriptor: Qf.e_2, index: Int): Boolean =
            J()

    override fun i(descriptor: B0_2, index: Int): Rf.d_2 {
        u0(descriptor, index)
        // Writes the element header, then encodes the element's own descriptor with this same
        // object.
        return X(descriptor.l(index))
    }

    override fun i0(index: Int, value: Int, descriptor: Qf.e_2) {
        u0(descriptor, index)
        f0(value)
    }

    override fun j(value: Double) = v0(value)

    override fun j0(descriptor: B0_2, index: Int): Char =
            K()

    override fun k(value: Byte) = v0(value)

    override fun l(descriptor: B0_2, index: Int, value: Byte) {
        u0(descriptor, index)
        k(value)
    }

    override fun l0(value: String) = v0(value)

    override fun <T> m(
        descriptor: Qf.e_2,
        index: Int,
        serializer: k_2<T>,
        value: T
    ) {
        u0(descriptor, index)
        // After the element hook, the value goes through Rf.d_2's default Z using the given
        // serializer.
        super<Rf.d_2>.Z(serializer, value)
    }

    override fun m0(descriptor: Qf.e_2, index: Int): Boolean {
        // The parent result is ignored; this always reports true.
        super<Rf.b_2>.m0(descriptor, index)
        return true
    }

    override fun n(descriptor: Qf.e_2, index: Int): Float =
            E()

    override fun o(enumDescriptor: Qf.e_2): Int =
            t0()

    override fun <T : Any> r(
        descriptor: Qf.e_2,
        index: Int,
        serializer: k_2<T>,
        value: T?
    ) {
        u0(descriptor, index)
        k0(serializer, value)
    }

    // The buffer has to be array-backed and start at position zero.
    open fun r0(inputBuffer: o3.a_2): E2.u_2? {
        // The !! throws a NullPointerException if the buffer holds no data.
        val data = inputBuffer.e!!
        Ge.x_2.c(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return s0(inputBuffer, data)
    }

    override fun s(index: Int): Int {
        // Mirrors a0 in the other direction: I0(7)=4 with I0(4)=1 returns 4, and I0(4)=-1 returns
        // -1.
        val previous = I0(index)
        if (previous == -1) {
            return -1
        }
        return if (I0(previous) == -1) -1 else previous
    }

    override fun <T : Any> t(
        descriptor: Qf.e_2,
        index: Int,
        deserializer: Of.b_2<T?>,
        previousValue: T?
    ): T? {
        // c0 returns true here, so the value is always decoded unless a subclass changes c0.
        return if (deserializer.descriptor.g() || c0())
            g(deserializer)
        else
            null
    }

    open fun t0(): Nothing {
        // Default end point for reads that a subclass does not implement; the message names the
        // runtime class.
        throw j("${this::class} can't retrieve untyped values")
    }

    /**
     * Unlike i, this does not call u0 before the nested encoder is taken.
     */
    override fun u(descriptor: B0_2, index: Int): Rf.c_2 =
            N(descriptor.l(index))

    /**
     * No-op by default; it runs before every element write, so a subclass can record the position
     * there.
     */
    open fun u0(descriptor: Qf.e_2, index: Int) {}

    /**
     * The primitive writes A, M, O, R, S, W, f0, j, k and l0 all box their value into this call.
     */
    open fun v0(value: Any) {
        throw j("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    override fun <T> w(
        descriptor: Qf.e_2,
        index: Int,
        deserializer: Of.b_2<T>,
        previousValue: T?
    ): T = g(deserializer)

    /**
     * These pass straight through, without the second lookup that a0 and s perform.
     */
    override fun x(index: Int): Int = L0(index)

    override fun y(index: Int): Int = I0(index)

    override fun z(descriptor: B0_2, index: Int, value: Short) {
        u0(descriptor, index)
        M(value)
    }

    /**
     * The lookup uses only the entry's name and type, not its count.
     */
    open fun z0(entry: Entry): Entry? = A0(entry.name, entry.type)

    override fun b(descriptor: Qf.e_2): Rf.b_2 = this

    /**
     * G0 loads entries through A0 and saves them through Q0.
     */
    abstract fun A0(name: String, type: String): Entry?

    abstract fun B0(): Boolean

    abstract fun C0(baseClass: Td.d_2<*>, serializedClassName: String): Of.b_2<*>?

    abstract override fun D(): Short

    abstract fun D0(baseClass: Td.d_2<*>, value: Any): k_2<*>?

    abstract fun E0(): Boolean

    abstract fun F0(target: L6.o_2): Float

    abstract fun H0(id: String, request: BannerRequest, listener: BannerListener, errorListener: BannerErrorListener): Any?

    abstract fun I0(index: Int): Int

    abstract fun J0(reason: Int)

    abstract fun K0(typeface: Typeface, synchronous: Boolean)

    /**
     * a0 treats -1 from L0 as "nothing found".
     */
    abstract fun L0(index: Int): Int

    abstract fun M0(source: Ze.f_2): We.B_2

    abstract fun N0(): Boolean

    abstract fun P0(target: L6.o_2, value: Float)

    abstract fun Q0(entry: Entry)

    abstract fun S0(observer: ld.b_2)

    abstract override fun h0(): Byte

    abstract fun n0()

    abstract fun o0(member: ce.b_2)

    abstract fun p0(first: ce.b_2, second: ce.b_2)

    abstract override fun q(): Int

    abstract fun q0(value: W0.c_2): Boolean

    abstract fun s0(inputBuffer: o3.a_2, data: ByteBuffer): E2.u_2?

    abstract override fun v(): Long

    abstract fun w0(value: W0.i_2): Any?

    abstract fun x0(request: BannerRequest): Int

    abstract fun y0(kClass: Td.d_2<*>, typeArguments: List<*>): Of.c_2<*>?
}
