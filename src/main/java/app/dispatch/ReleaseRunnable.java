/*
 * Defers a single no-argument call on a stored target, choosing among four calls by kind.
 */
package app.dispatch;

import com.applovin.impl.l4_2;
import com.vungle.ads.internal.util.q_2;

import yads.i23;
import yads.qv2;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 calls a on the target, and kinds 1 and 2 pass it to static helpers. Every other
        // kind casts it to Md.a_2 and hands it to q_2.a.
        switch (this.kind) {
            case 0: {
                ((i23) this.target).a();
                return;
            }
            case 1: {
                qv2.b(((qv2) this.target));
                return;
            }
            case 2: {
                l4_2.s(((l4_2) this.target));
                return;
            }
            default: {
                q_2.a(((Md.a_2) this.target));
            }
        }
    }
}
