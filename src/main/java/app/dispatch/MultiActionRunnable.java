/*
 * Defers one of five target-and-argument calls chosen by kind, casting both stored objects only
 * when run executes.
 */
package app.dispatch;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;

import io.appmetrica.analytics.impl.ig_2;
import io.appmetrica.analytics.impl.jg_2;
import io.appmetrica.analytics.impl.tg_2;

import yads.cj3;
import yads.ek2;
import yads.oj3;
import yads.vw2;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * The fields are final, so a given instance makes the same call each time run() executes.
     */
    public MultiActionRunnable(int kind, Object targetObj, Object argObj) {
        super();
        this.kind = kind;
        this.target = targetObj;
        this.arg = argObj;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 call instance methods on the target. Kinds 2 and 3 and the default pass
        // both objects to static helpers, with kind 2 going to AppLovinAdServiceImpl.e.
        switch (this.kind) {
            case 0: {
                ((cj3) this.target).a(((oj3) this.arg));
                return;
            }
            case 1: {
                ((ek2) this.target).b(((vw2) this.arg));
                return;
            }
            case 2: {
                AppLovinAdServiceImpl.e(((AppLovinAdLoadListener) this.target), ((com.applovin.impl.sdk.ad.b_2) this.arg));
                return;
            }
            case 3: {
                com.vungle.ads.internal.platform.a_2.b(((com.vungle.ads.internal.platform.a_2) this.target), ((W1.b_2) this.arg));
                return;
            }
            // Every kind other than 0 to 3 lands here.
            default: {
                ig_2.a(((jg_2) this.target), ((tg_2) this.arg));
            }
        }
    }
}
