/*
 * Packages a deferred call as a Runnable, with the dispatch code, receiver and argument fixed at
 * construction. When run, it casts the pair to the types the chosen branch needs and forwards
 * them. Codes 0 to 2 select specific calls, and every other code reaches the default branch, which
 * needs an Activity argument.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAd;

import yads.cj3;
import yads.jm;
import yads.l4_2;
import yads.pa0;

// Implements java.lang.Runnable — runs a captured (receiver, arg) pair; kind selects the body to dispatch.
public final class MediationRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MediationRunnable(int kind, Object t, Object a) {
        this.kind = kind;
        this.target = t;
        this.argument = a;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Code 0 calls c on the cj3 receiver, a sibling of the d call in BidRunnable and the a
            // call in TaskRunnable2.
            case 0:
                ((cj3) target).c((pa0) argument);
                return;
            case 1:
                jm.a((jm) target, (l4_2) argument);
                return;
            case 2:
                MediationServiceImpl.b_2.a((MediationServiceImpl.b_2) target, (MaxAd) argument);
                return;
            default:
                com.applovin.impl.mediation.h_2.n((com.applovin.impl.mediation.h_2) target, (Activity) argument);
                return;
        }
    }
}
