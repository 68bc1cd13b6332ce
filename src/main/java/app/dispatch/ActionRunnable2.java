/*
 * Defers one call, built from a stored target and value, until run, and picks the call by mode.
 * Modes 0 to 3 hand both objects to static helpers. Mode 4 runs a queued task and then advances
 * its serial-queue slot. Any other mode delivers the value as a Message to the target Receiver.
 */
package app.dispatch;

import android.content.Context;

import com.applovin.impl.n7_2;
import com.applovin.impl.s4_2;
import com.vungle.ads.internal.load.d_2$a;

import payload.Message;

import pipeline.Receiver;

import serial.SerialQueue;

import yads.v02;
import yads.v22;

public final class ActionRunnable2 implements Runnable {
    public final Object target;
    public final Object value;
    public final int mode;

    public ActionRunnable2(int m, Object t, Object v) {
        this.mode = m;
        this.target = t;
        this.value = v;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> v02.a((v02) target, (v22) value);
            case 1 -> n7_2.c((Context) target, (String) value);
            case 2 -> s4_2.d((s4_2) target, (s4_2.b_2) value);
            case 3 -> d_2$a.a((com.vungle.ads.internal.load.d_2) target, (Throwable) value);
            // If the task throws, its exception still leaves run after slot.next() has executed,
            // so the caller sees the failure and the queue keeps moving.
            case 4 ->  {
                Runnable task = (Runnable) value;
                SerialQueue.Slot slot = (SerialQueue.Slot) target;
                // The next queued task is started even if this one fails
                try {
                    task.run();
                }
                finally {
                    slot.next();
                }
            }
            // Negative modes and modes above 4 all land here, so the target must be a Receiver and
            // the value a Message.
            default -> ((Receiver) target).receive((Message) value);
        }
    }
}
