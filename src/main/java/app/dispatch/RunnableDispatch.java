/*
 * Defers one call until run. Mode 0 passes the target and value to ve_2.a, and any other mode
 * delivers the value as a Message to the target Receiver.
 */
package app.dispatch;

import payload.Message;

import pipeline.Receiver;

import yads.bg_2;
import yads.ve_2;

public final class RunnableDispatch implements Runnable {
    public final Object target;
    public final Object value;
    public final int mode;

    public RunnableDispatch(int m, Object t, Object v) {
        this.mode = m;
        this.target = t;
        this.value = v;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> ve_2.a((ve_2) target, (bg_2) value);
            default -> ((Receiver) target).receive((Message) value);
        }
    }
}
