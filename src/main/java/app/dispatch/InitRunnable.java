/*
 * Defers one of six calls selected by kind, casting the target and argument to the branch's types
 * when run executes.
 */
package app.dispatch;

import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk;

import d3.r_2;

import yads.bw2;
import yads.vk2;

public final class InitRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public InitRunnable(int kind, Object target, Object arg) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: 
                vk2.a(((vk2) this.target), ((bw2) this.arg));
                return;
            // Kinds 1 and 2 hand AppLovin listeners to static helpers. Kind 2 reads the target as
            // the listener and the argument as a String.
            case 1: 
                com.applovin.impl.sdk.k_2.a(((com.applovin.impl.sdk.k_2) this.target), ((AppLovinSdk.SdkInitializationListener) this.arg));
                return;
            case 2: 
                t2_2.x(((AppLovinBidTokenCollectionListener) this.target), ((String) this.arg));
                return;
            case 3: 
                com.applovin.impl.w1_2.d(((com.applovin.impl.adview.g_2) this.target), ((Runnable) this.arg));
                return;
            // Kind 4 briefly takes the event's monitor, so it waits for any thread currently
            // holding that lock. It then dispatches the event to a on the enclosing outer object's
            // q field.
            case 4: {
                r_2 owner = (r_2) this.target;
                N2.e_2 event = (N2.e_2) this.arg;
                owner.getClass();
                // Acquires and releases the event's monitor before dispatching.
                synchronized(event) {}
                N2.C_2.b_2 inner = owner.b;
                // Static read kept for its class-initialization side effect.
                int ignoredValue = H2.J_2.a_5;
                inner.this$0.q.a(event);
                return;
            }
            // Any kind above 4 or below 0 passes the argument with the constant 3 to a on the
            // target's b field.
            default: 
                ((z4.d_2) this.target).b.a(((y4.s_2) this.arg), 3);
                return;
        }
    }
}
