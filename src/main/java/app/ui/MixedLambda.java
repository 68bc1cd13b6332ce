/*
 * Bundles five callbacks selected by kind, each reading target as a different type. Kinds 0, 4 and
 * the default case emit UI only when composer.q allows it, and otherwise call composer.I. Kind 1
 * computes a packed offset from a packed size, and kind 2 filters a Long through b0.e0_2.a. Kind 3
 * records changed objects into a pending collection under a lock, then resumes a continuation
 * outside it. A target of the wrong type for its kind throws ClassCastException.
 */
package app.ui;

import compare.CompareControlsKt;
import app.compare.CompareState;
import g0.E3_2;
import g0.L3_2;
import g0.M3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.Set;

public final class MixedLambda implements Function2 {
    public final int kind;
    public final Object target;

    public MixedLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                k0.k_2 composer = (k0.k_2) a;
                int flags = (Integer) b;
                int requiredSkip = flags & 3;
                if (composer.q(flags & 1, requiredSkip != 2)) {
                    // Kind 0: target must be a Function2. It is passed to E3_2.a together with the
                    // .b field of the L3_2 read from composer.l(M3_2.a_5).
                    E3_2.a(((L3_2) composer.l(M3_2.a_5)).b, (Function2) this.target, composer, 0);
                } else {
                    composer.I();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                v1.l_2 size = (v1.l_2) a;
                v1.m_2 layout = (v1.m_2) b;
                long packed = size.a;
                // The low 32 bits of the packed size become right, and the high half is ignored.
                // For size.a of 0x0000006400000032, right is 50.
                int right = (int)(packed & 0xFFFFFFFFL);
                long zero = 0L;
                w0.e_2.b_2 alignLambda = (w0.e_2.b_2) this.target;
                long aligned = alignLambda.a(0, right);
                // The result keeps only the low 32 bits of aligned and puts 0 in the high 32 bits.
                // For example, aligned 0xFFFFFFFF00000010 packs to 0x0000000000000010.
                long packedOffset = (zero << 32) | (aligned & 0xFFFFFFFFL);
                v1.j resultOffset = new v1.j(packedOffset);
                return resultOffset;
            }
            case 2: {
                // Kind 2: the receiver is unused. The boxed Long is returned as is when b0.e0_2.a
                // accepts it, and null otherwise.
                t0.o_2 receiver = (t0.o_2) a;
                Long value = (Long) b;
                long longValue = value.longValue();
                if (!b0.e0_2.a((b0.d0_2) this.target, longValue)) {
                    return null;
                }
                return value;
            }
            case 3: {
                k0.Q0_2 state = (k0.Q0_2) this.target;
                Set set = (Set) a;
                u0.f_2 composition = (u0.f_2) b;
                rf.i_2<Unit> continuation;
                // Reading state.t and adding to the pending collection both happen under state.b.
                // The continuation obtained inside is resumed only after the lock is released.
                synchronized (state.b) {
                    k0.Q0_2.d_2 stateValue = (k0.Q0_2.d_2) state.t.getValue();
                    k0.Q0_2.d_2 idle = k0.Q0_2.d_2.Idle;
                    // Objects are recorded only when the state value compares at or above Idle.
                    // For a lower value nothing is added and no continuation is resumed.
                    if (stateValue.compareTo(idle) >= 0) {
                        v.L_2<Object> pending = state.g;
                        // An m0.e_2 set is scanned through its backing arrays directly rather than
                        // through an iterator. Any other Set takes the iterator path below, which
                        // applies the same filter.
                        if (set instanceof m0.e_2) {
                            v.X_2 setMap = ((m0.e_2) set).b;
                            Object[] setObjects = setMap.b;
                            long[] setMeta = setMap.a;
                            int metaLength = setMeta.length;
                            // Each long in setMeta packs eight control bytes for eight slots in
                            // setObjects. With fewer than two longs, lastChunkStart is negative
                            // and nothing is scanned.
                            int lastChunkStart = metaLength - 2;
                            if (lastChunkStart >= 0) {
                                int chunkStart = 0;
                                // Walk the set's control bytes; a byte below 0x80 marks an occupied slot.
                                while (true) {
                                    long chunk = setMeta[chunkStart];
                                    // A chunk in which every byte has the top bit set and the
                                    // lowest bit clear has no byte below 0x80, so it is skipped
                                    // whole.
                                    if ((~chunk << 7 & chunk & 0x8080808080808080L) != 0x8080808080808080L) {
                                        int chunkSize = 8;
                                        int bitsToCheck = chunkStart - lastChunkStart;
                                        // shifted is 0 for chunks before the last one and 1 for
                                        // the last, so maxBits is 8 except on chunk
                                        // lastChunkStart, where it is 7. For metaLength 3, chunk 0
                                        // is read fully, chunk 1 only for seven bytes, and
                                        // setMeta[2] is never read.
                                        int shifted = ~bitsToCheck >>> 31;
                                        int maxBits = 8 - shifted;
                                        int bitIndex = 0;
                                        while (bitIndex < maxBits) {
                                            long top = chunk & 0xFF;
                                            if (top < 128L) {
                                                int baseIndex = chunkStart << 3;
                                                // The slot index is the chunk number times eight
                                                // plus the byte position, so byte 3 of chunk 1 is
                                                // slot 11.
                                                int actualIndex = baseIndex + bitIndex;
                                                Object element;
                                                // An element is added unless it is a u0.E_2 whose
                                                // k(1) returns false.
                                                if (!((element = setObjects[actualIndex]) instanceof u0.E_2) || ((u0.E_2) element).k(1)) {
                                                    pending.d(element);
                                                }
                                            }
                                            // Shifting right by 8 moves the next control byte into
                                            // the low eight bits that top reads. Sign fill in the
                                            // high bits does not reach them.
                                            chunk >>= 8;
                                            bitIndex = bitIndex + 1;
                                        }
                                        // Only the last chunk reads fewer than eight bytes, so
                                        // this break ends the scan right after it.
                                        if (maxBits != chunkSize) {
                                            break;
                                        }
                                    }
                                    if (chunkStart == lastChunkStart) {
                                        break;
                                    }
                                    chunkStart = chunkStart + 1;
                                }
                            }
                        } else {
                            Iterator iterator = set.iterator();
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                if (!(item instanceof u0.E_2) || ((u0.E_2) item).k(1)) {
                                    pending.d(item);
                                }
                            }
                        }
                        // state.A is called only on this path, still under the lock. A null result
                        // means nothing is resumed.
                        continuation = state.A();
                    } else {
                        continuation = null;
                    }
                }
                // Resuming with Unit happens after the synchronized block, so code run by the
                // resume does not hold state.b.
                if (continuation != null) {
                    Unit unit = Unit.INSTANCE;
                    ((rf.k_2) continuation).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                k0.k_2 composer = (k0.k_2) a;
                int flags = (Integer) b;
                int requiredSkip = flags & 3;
                if (composer.q(flags & 1, requiredSkip != 2)) {
                    // Kind 4: the label text comes from E0.L0_2.j with a fixed resource id. target
                    // must be a Function0, which is used as the click callback.
                    String text = E0.L0_2.j(composer, 2131952131);
                    Function0 callback = (Function0) this.target;
                    long defaultSize = 0L;
                    // The base modifier w0.i_2.a_2.b goes through d_2.a with "menu_button". A
                    // second fixed id, 0L, the callback and the ints 6 and 0x18 complete the call.
                    ButtonsKt.TextButton(androidx.compose.ui.platform.d_2.a(w0.i_2.a_2.b, "menu_button"), 2131231009, text, defaultSize, callback, composer, 6, 0x18);
                } else {
                    composer.I();
                }
                return Unit.INSTANCE;
            }
            default: {
                k0.k_2 composer = (k0.k_2) a;
                int flags = (Integer) b;
                int requiredSkip = flags & 3;
                if (composer.q(flags & 1, requiredSkip != 2)) {
                    CompareState state = (CompareState) this.target;
                    // Default kind: the A.X0_2 callback over the CompareState is reused from
                    // composer.B unless composer.O reports true for the state or composer.B
                    // returned the k0.k_2.a_2.a marker. In those cases a new one, built with 10,
                    // is handed to composer.r.
                    boolean stateChanged = composer.O(state);
                    Object remembered = composer.B();
                    if (stateChanged || remembered == k0.k_2.a_2.a) {
                        remembered = new A.X0_2(state, 10);
                        composer.r(remembered);
                    }
                    // CompareControls receives null as its first argument, followed by the
                    // remembered object, which must be a Function0.
                    CompareControlsKt.CompareControls(null,
                        (Function0) remembered, composer, 0);
                } else {
                    composer.I();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
