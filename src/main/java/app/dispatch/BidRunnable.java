/*
 * Holds a dispatch code, a receiver and an argument, all fixed at construction. When run, it casts
 * the receiver and argument to the types the chosen branch expects and forwards them to one call.
 * Codes 0 and 1 select specific calls, and every other value takes the default branch.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

import yads.cj3;
import yads.pa0;

// Implements java.lang.Runnable — runs a captured (receiver, arg) pair; kind selects the body to dispatch.
public final class BidRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BidRunnable(int kind, Object t, Object a) {
        this.kind = kind;
        this.target = t;
        this.argument = a;
    }

    @Override
    public final void run() {
        // The casts are unchecked until run time, so a target or argument of the wrong type for
        // the code throws ClassCastException when run executes, not at construction.
        switch (kind) {
            case 0:
                ((cj3) target).d((pa0) argument);
                return;
            case 1:
                com.applovin.impl.mediation.h_2.f((com.applovin.impl.mediation.h_2) target, (Activity) argument);
                return;
            default:
                com.applovin.impl.sdk.l_2.c((com.applovin.impl.sdk.l_2) target, (AppLovinBidTokenCollectionListener) argument);
                return;
        }
    }
}
