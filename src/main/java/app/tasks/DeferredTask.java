/*
 * Runnable whose constructor-fixed mode picks the work: mode 0 returns at once, and every other
 * mode calls q0_2.e().
 */
package app.tasks;

import io.appmetrica.analytics.impl.q0_2;

public final class DeferredTask implements Runnable {
    public final int mode;

    public DeferredTask(int i) {
        this.mode = i;
    }

    private final void reset() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            default:
                q0_2.e();
                return;
        }
    }
}
