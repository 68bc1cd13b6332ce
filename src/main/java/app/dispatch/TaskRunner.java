/*
 * Every branch casts the single stored value to the type that its callback needs. A value that
 * does not match the mode throws ClassCastException. Mode 1 sends one final event and then
 * releases the listeners.
 */
package app.dispatch;

import analytics.EventCollector;
import analytics.PlaybackListener;

import com.applovin.impl.l4_2;

import jobs.Job;

import support.EventInvocation;

import yads.b43;
import yads.c43;

/**
 * Runs one of several callbacks on the stored value, chosen by {@code mode}.
 */
public final class TaskRunner implements Runnable {
    public final Object value;
    public final int mode;

    public TaskRunner(Object v, int m) {
        this.mode = m;
        this.value = v;
    }

    @Override
    public final void run() {
        Object v = value;
        switch (mode) {
            case 0 -> b43.a((c43) v);
            // One event info is built and used both as the event's info and inside the invocation.
            // The listeners are released only after sendEvent returns, so this event is dispatched
            // to them first.
            case 1 -> {
                EventCollector collector = (EventCollector) v;
                PlaybackListener.EventInfo eventInfo = collector.createEventInfo();
                collector.sendEvent(eventInfo, 1028, new EventInvocation(eventInfo));
                collector.listeners.release();
            }
            case 2 -> l4_2.t((l4_2) v);
            case 3 -> com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) v);
            case 4 -> com.vungle.ads.internal.executor.f_2.h((com.vungle.ads.internal.executor.f_2) v);
            default -> Job.execute((Job) v);
        }
    }
}
