/*
 * Stores the nine inputs of a mediation load so that vq1.a can run later with them, on whichever
 * thread executes this task.
 */
package app.dispatch;

import android.content.Context;

import java.util.HashMap;

import yads.ep;
import yads.fo1;
import yads.qq1;
import yads.tq1;
import yads.vq1;

public final class MediationLoadRunnable implements Runnable {
    public final com.monetization.ads.mediation.base.a_2 adapter;
    public final Context context;
    public final HashMap extras;
    public final qq1 loaderConfig;
    public final vq1 listener;
    public final fo1 tracker;
    public final tq1 timer;
    public final ep session;
    public final long timeoutMillis;

    /**
     * Every field is final and assigned once here. No argument is checked, so null values pass
     * straight on to vq1.a.
     */
    public MediationLoadRunnable(com.monetization.ads.mediation.base.a_2 adapter, Context context, HashMap extras, qq1 loaderConfig, vq1 listener, fo1 tracker, tq1 timer, ep session, long timeoutMillis) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.extras = extras;
        this.loaderConfig = loaderConfig;
        this.listener = listener;
        this.tracker = tracker;
        this.timer = timer;
        this.session = session;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        // Arguments keep the constructor's order, so adding a parameter means changing the
        // constructor, the fields and this call together.
        vq1.a(this.adapter, this.context, this.extras, this.loaderConfig, this.listener, this.tracker, this.timer, this.session, this.timeoutMillis);
    }
}
