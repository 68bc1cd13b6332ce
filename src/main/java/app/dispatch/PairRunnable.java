/*
 * Defers one load-related call until run, using a target and three arguments. Mode 0 calls the
 * target directly. Any other mode tells a source event listener that a load was aborted. The mode
 * is passed last to the constructor.
 */
package app.dispatch;

import android.util.Pair;

import player.SourceList;

import source.LoadData;
import source.LoadInfo;
import source.MediaInput;
import source.SourceEventListener;

import yads.bn1;
import yads.cn1;
import yads.hm1;
import yads.vf1;

public final class PairRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public PairRunnable(Object t, Object a, Object b, Object c, int m) {
        this.mode = m;
        this.target = t;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final void run() {
        Object a = first;
        Object b =  second;
        Object c =  third;
        switch (mode) {
            case 0 -> ((bn1) target).b((cn1) a, (vf1) b, (hm1) c);
            // The pair is read as (Integer, PeriodKey). It is forwarded with the load info and
            // data to onLoadAborted of the listener owned by the forwarder's enclosing list.
            default -> {
                SourceEventListener listener = ((SourceList.EventForwarder) target).this$0.eventListener;
                Pair pair = (Pair) a;
                listener.onLoadAborted((Integer) pair.first, (MediaInput.PeriodKey) pair.second, (LoadInfo) b, (LoadData) c);
            }
        }
    }
}
