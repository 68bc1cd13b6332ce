/*
 * Defers a call to a on the stored cj3 action, passing the saved timestamp and then the priority.
 */
package app.dispatch;

import yads.cj3;

public final class TimedRunnable implements Runnable {
    public final cj3 action;
    public final long timestamp;
    public final int priority;

    /**
     * The constructor takes priority first, but a receives it last.
     */
    public TimedRunnable(int priority, long timestamp, cj3 action) {
        super();
        this.action = action;
        this.timestamp = timestamp;
        this.priority = priority;
    }

    @Override
    public final void run() {
        cj3 actionValue = this.action;
        long timestampValue = this.timestamp;
        int priorityValue = this.priority;
        actionValue.a(timestampValue, priorityValue);
    }
}
