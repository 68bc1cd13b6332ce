/*
 * Defers one call, made from a stored target and value, until run, selected by mode. Modes 0 to 2
 * forward display-related events. Any other mode runs the target as a Runnable and settles a
 * result holder with its outcome.
 */
package app.dispatch;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinAdDisplayListener;

import support.SettableResult;

import work.FutureRunner;

import yads.bf2;
import yads.go0;

public final class DisplayTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object value;

    public DisplayTaskRunnable(int m, Object t, Object v) {
        this.mode = m;
        this.target = t;
        this.value = v;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> ((go0) target).b((bf2) value);
            case 1 -> MaxFullscreenAdImpl.q((MaxFullscreenAdImpl) target, (String) value);
            case 2 -> t2_2.K((AppLovinAdDisplayListener) target, (String) value);
            // Only Exception is caught, so an Error from the runnable escapes run and leaves the
            // result unset. On success the result is set to null.
            default -> {
                Runnable r = (Runnable) target;
                SettableResult result = ((FutureRunner.Completion) value).this$0;
                // Completes the result with the runnable's outcome
                try {
                    r.run();
                    result.set(null);
                } catch (Exception e) {
                    result.setException(e);
                }
            }
        }
    }
}
