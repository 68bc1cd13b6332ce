/*
 * Runs one action on a single stored value, chosen by mode. The actions include timing out an
 * intent job, starting a background task on a fresh single-thread executor, and running a pending
 * runnable once. Each branch returns straight away, so exactly one action runs per call.
 */
package app.dispatch;

import android.content.Context;
import android.util.Log;

import com.applovin.impl.l4_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import host.HostActivity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import messaging.ServiceBinding;

import yads.uj;

public final class IntentServiceTask implements Runnable {
    public final Object value;
    public final int mode;

    public IntentServiceTask(Object v, int m) {
        this.mode = m;
        this.value = v;
    }

    @Override
    public final void run() {
        Object v = value;
        switch (mode) {
            case 0:
                ((uj) v).b();
                return;
            // Logs a warning that names the intent's action, then completes the job with null so
            // anything waiting on it is released.
            case 1:
                ServiceBinding.IntentJob task = (ServiceBinding.IntentJob) v;
                String action = task.intent.getAction();
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + action + " finishing.");
                task.completion.trySetResult(null);
                return;

            // Each call builds a new executor with core size 0 and zero keep-alive, so its worker
            // thread ends once the queue is empty. The context goes to a ContextTask with mode 3.
            case 2:
                // Single worker thread, created on demand
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new ContextTask((Context) v, 3));
                return;
            // Runs the pending runnable, if there is one, and then clears it. Another run with
            // nothing newly pending does nothing.
            case 3:
                HostActivity.PendingRunner runner = (HostActivity.PendingRunner) v;
                Runnable next = runner.pending;
                if (next != null) {
                    next.run();
                    runner.pending = null;
                }
                return;
            case 4:
                l4_2.p((l4_2) v);
                return;
            case 5:
                com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer.c((com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer) v);
                return;
            // Every mode above 5 or below 0 lands here, so the value must be the executor type
            // this helper expects.
            default:
                com.vungle.ads.internal.executor.f_2.c((com.vungle.ads.internal.executor.f_2) v);
                return;
        }
    }
}
