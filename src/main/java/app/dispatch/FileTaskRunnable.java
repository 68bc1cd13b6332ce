/*
 * Defers one file- or load-related call until run, using a target and three arguments chosen by
 * mode. Mode 0 calls the target directly. Mode 1 reports a finished load to a source event
 * listener. Mode 2 and every other mode pass the file and callbacks to static helpers. The
 * constructor takes the mode last, after the four objects.
 */
package app.dispatch;

import android.util.Pair;

import com.vungle.ads.internal.load.c_2$b;

import java.io.File;

import player.SourceList;

import source.LoadData;
import source.LoadInfo;
import source.MediaInput;
import source.SourceEventListener;

import yads.bn1;
import yads.cn1;
import yads.hm1;
import yads.ym1;

public final class FileTaskRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public FileTaskRunnable(Object t, Object a, Object b, Object c, int m) {
        this.mode = m;
        this.target = t;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final void run() {
        Object a = first;
        Object b = second;
        Object c = third;
        switch (mode) {
            case 0 -> ((bn1) target).a((cn1) a, (ym1) b, (hm1) c);
            // The pair is read as (Integer, PeriodKey). It is forwarded with the load info and
            // load data to the event listener of the list that owns this forwarder.
            case 1 -> {
                SourceEventListener listener = ((SourceList.EventForwarder) target).this$0.eventListener;
                Pair pair = (Pair) a;
                listener.onLoadFinished((Integer) pair.first, (MediaInput.PeriodKey) pair.second, (LoadInfo) b, (LoadData) c);
            }
            case 2 -> {
                final File file = (File) a;
                com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) target, file,
                        (com.applovin.impl.sdk.c_2.c_3) b, (com.applovin.impl.sdk.c_2.a_2) c);
            }
            // Here the target itself is the File, unlike mode 2, where the file is the first
            // argument.
            default -> c_2$b.a((File) target, (c_2$b) a, (com.vungle.ads.internal.downloader.d_2) b,
                    (com.vungle.ads.internal.load.c_2) c);
        }
    }
}
