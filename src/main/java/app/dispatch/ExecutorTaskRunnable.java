/*
 * Packs one of four deferred calls into a Runnable: kind picks the call, and the three untyped
 * fields are cast to that call's argument types when run executes. Kinds 0 to 2 call directly into
 * other classes on the running thread, and every other kind passes the work on to the holder's
 * executor.
 */
package app.dispatch;

import android.app.Activity;
import android.webkit.WebView;

import execution.ExecutorHolder;
import execution.WorkQueue;

import tasks.TaskRunnable;

import yads.cl;
import yads.mx0;
import yads.va0;

public final class ExecutorTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind is the last constructor argument, unlike in several sibling classes where it comes
     * first.
     */
    public ExecutorTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Any kind other than 0, 1 or 2 takes the executor path, so the fields must then be the
        // holder, a Runnable and a queue item.
        switch (this.kind) {
            case 0:
                mx0 info = (mx0) this.second;
                va0 data = (va0) this.third;
                ((cl) this.first).b(info, data);
                break;
            case 1:
                Activity activity = (Activity) this.third;
                com.applovin.impl.z0_2.b((com.applovin.impl.z0_2) this.first, (com.applovin.impl.v0_2) this.second, activity);
                break;
            case 2:
                String str = (String) this.third;
                com.vungle.ads.internal.ui.e_2.b((com.vungle.ads.internal.ui.e_2) this.first, (WebView) this.second, str);
                break;
            default:
                ExecutorHolder holder = (ExecutorHolder) this.first;
                WorkQueue.Item item = (WorkQueue.Item) this.third;
                Runnable runnable = (Runnable) this.second;
                // Wraps the runnable and its queue item as a kind-4 TaskRunnable, so they run on
                // the holder's executor and not on the current thread.
                holder.executor.execute(new TaskRunnable(4, runnable, item));
                break;
        }
    }
}
