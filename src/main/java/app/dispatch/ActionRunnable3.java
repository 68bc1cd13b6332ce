/*
 * Packs one of seven deferred calls into a Runnable. The constructor stores a selector plus a
 * target and an argument. run() casts both to the types the chosen branch expects and makes a
 * single call. Because the casts happen only at run time, a mismatched target or argument shows up
 * as a ClassCastException when the task executes, not when it is built.
 */
package app.dispatch;

import android.util.LongSparseArray;

import io.appmetrica.analytics.impl.jg_2;
import io.appmetrica.analytics.impl.tg_2;

import java.util.HashMap;

import yads.cj3;
import yads.l4_2;
import yads.sk2;

public final class ActionRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionRunnable3(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Any kind outside 0 through 5, including negative values, falls to the default branch.
        switch (this.kind) {
            case 0: {
                ((cj3) this.target).b(((String) this.arg));
                return;
            }
            case 1: {
                sk2.a(((sk2) this.target), ((l4_2) this.arg));
                return;
            }
            case 2: {
                com.applovin.impl.w1_2.e(((com.applovin.impl.adview.g_2) this.target), ((Runnable) this.arg));
                return;
            }
            case 3: {
                jg_2.b(((tg_2) this.target), ((Throwable) this.arg));
                return;
            }
            case 4: {
                n7.o_2 holder = (n7.o_2) this.target;
                N7.b_2 item = (N7.b_2) this.arg;
                // Locking the holder makes the null check on b and the add that follows one step,
                // as seen by other code that synchronizes on the same holder.
                synchronized(holder) {
                    // While b is null the provider object itself is queued in a. Once b exists,
                    // the result of get() is added instead, so get() runs under the holder's lock.
                    if(holder.b == null) {
                        holder.a.add(item);
                    }
                    else {
                        holder.b.add(item.get());
                    }
                }
                return;
            }
            case 5: {
                wa.a_2.a(((wa.a_2) this.target), ((HashMap) this.arg));
                return;
            }
            default: {
                z0.a_2.b_2.a(((z0.a_2) this.target), ((LongSparseArray) this.arg));
            }
        }
    }
}
