/*
 * Defers a call that passes an argument and an int count to a target, choosing between two call
 * shapes by kind.
 */
package app.dispatch;

import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import yads.ok0;
import yads.pk0;

public final class AdCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final int count;

    /**
     * Parameter order (target, count, kind, arg) differs from field order, so callers must follow
     * the parameter list.
     */
    public AdCallbackRunnable(Object target, int count, int kind, Object arg) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.count = count;
    }

    @Override
    public final void run() {
        // Kind 0 calls a on the target itself. Every other kind hands the reward listener, the ad
        // and the count to the static t2_2.d.
        switch (this.kind) {
            case 0: {
                pk0 argValue = (pk0) this.arg;
                int countValue = this.count;
                ((ok0) this.target).a(argValue, countValue);
                return;
            }
            default: {
                int countValue = this.count;
                t2_2.d(((AppLovinAdRewardListener) this.target), ((AppLovinAd) this.arg), countValue);
            }
        }
    }
}
