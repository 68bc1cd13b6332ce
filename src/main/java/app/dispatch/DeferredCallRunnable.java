/*
 * Defers one of five target-and-argument calls picked by kind. Each branch casts the stored fields
 * to its own types only when run executes.
 */
package app.dispatch;

import android.content.Context;

import d3.r_2;

import java.util.ArrayList;

import yads.ok0;
import yads.pk0;
import yads.v02;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredCallRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 3 reach the default branch. It takes the enclosing outer object of
        // owner.b and passes the N2.e_2 argument to g on that object's q field.
        switch (this.kind) {
            case 0: {
                ((ok0) this.target).c(((pk0) this.arg));
                return;
            }
            case 1: {
                v02.a(((v02) this.target), ((ArrayList) this.arg));
                return;
            }
            case 2: {
                com.applovin.impl.m3_2.b(((com.applovin.impl.m3_2) this.target), ((Context) this.arg));
                return;
            }
            case 3: {
                com.applovin.impl.mediation.h_2.h(((com.applovin.impl.mediation.h_2) this.target), ((Runnable) this.arg));
                return;
            }
            default: {
                r_2 owner = (r_2) this.target;
                // Calling getClass() on a null owner throws NullPointerException here, before the
                // static read and the dispatch below.
                owner.getClass();
                // Static read kept for its class-initialization side effect.
                int ignoredValue = H2.J_2.a_5;
                N2.C_2 outer = owner.b.this$0;
                outer.getClass();
                outer.q.g(((N2.e_2) this.arg));
            }
        }
    }
}
