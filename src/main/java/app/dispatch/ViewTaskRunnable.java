/*
 * Runs one UI or queue action on a single stored value, chosen by mode. Mode 2 measures and lays
 * out a compose owner inside two named trace sections. The last mode hands the queue's work to its
 * executor instead of running it on the calling thread.
 */
package app.dispatch;

import android.os.Trace;

import com.applovin.impl.f6_2;

import kt.NoValue;

import player.DeferredTask;

import tasks.TaskQueue;

import yads.ut1;
import yads.wz1;

public final class ViewTaskRunnable implements Runnable {
    public final Object value;
    public final int mode;

    public ViewTaskRunnable(Object v, int m) {
        this.mode = m;
        this.value = v;
    }

    @Override
    public final void run() {
        Object v = value;
        switch (mode) {
            case 0:
                ut1.a((ut1) v);
                return;
            case 1:
                wz1.c((wz1) v);
                return;
            case 2:
                androidx.compose.ui.platform.c_2 owner = (androidx.compose.ui.platform.c_2) v;
                Trace.beginSection("measureAndLayout");
                // endSection runs in finally, so trace sections stay balanced even if layout
                // throws. In that case the exception skips the semantics check and leaves the flag
                // unchanged.
                try {
                    owner.a.v(true);
                    NoValue unit = NoValue.INSTANCE;

                }
                finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    owner.e();
                } finally {
                    Trace.endSection();
                }
                // Reached only after both layout and the semantics check finish without throwing.
                owner.I = false;
                return;
            case 3:
                f6_2.g((f6_2) v);
                return;
            case 4:
                ((com.applovin.impl.s2_2) v).notifyDataSetChanged();
                return;
            // Wraps the queue in a DeferredTask and submits it, so the work runs on the queue's
            // own executor.
            default:
                TaskQueue queue = (TaskQueue) v;
                DeferredTask task = new DeferredTask(queue);
                queue.executor.submit(task);
        }
    }
}
