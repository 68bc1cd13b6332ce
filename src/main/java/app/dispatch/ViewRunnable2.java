/*
 * Defers one call made from two objects until run, chosen by mode. The calls cover reporting
 * decoder counters, loading an image from a Uri, forwarding ad callbacks and showing a widget
 * view. Every case returns or falls to the end, so exactly one call runs.
 */
package app.dispatch;

import android.net.Uri;
import android.widget.ImageView;

import audio.ListenerRelay;

import com.applovin.impl.c3_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import common.RuntimeInfo;

import player.DecodeStats;
import player.MediaRenderer;

import widget.WidgetController;
import widget.WidgetView;

import yads.dr2;
import yads.uk2;

public final class ViewRunnable2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int mode;

    public ViewRunnable2(int m, Object d, Object c) {
        mode = m;
        first = d;
        second = c;
    }

    @Override
    public final void run() {
        Object d = first;
        Object c = second;
        switch (mode) {
            case 0:
                uk2.a((uk2) d, (dr2) c);
                return;
            // The relay's sink callback leads to the renderer events that receive the counters.
            case 1:
                ListenerRelay relay = (ListenerRelay) d;
                DecodeStats stats = (DecodeStats) c;

                // Waits for any writer holding the stats lock before reporting them
                synchronized(stats) {}

                MediaRenderer.SinkCallback sinkCallback = relay.callback;
                int i = RuntimeInfo.level;
                // Runs after the empty synchronized block, so any changes a lock holder made to
                // the stats are visible when they are reported.
                sinkCallback.this$0.events.reportCounters(stats);
                return;
            case 2:
                com.applovin.impl.mediation.b_2.a((com.applovin.impl.mediation.b_2) d, (c3_2) c);
                return;
            // The helper wants the Uri before the image view, which is the reverse of the stored
            // field order.
            case 3:
                ImageView imageView = (ImageView) d;
                Uri uri = (Uri) c;
                ImageViewUtils.d(uri, imageView);
                return;
            case 4:
                t2_2.w((AppLovinAdVideoPlaybackListener)d, (AppLovinAd) c);
                return;
            // The helper is only checked for null. The view itself is what gets shown.
            default:
                WidgetController.ShowHelper showHelper = (WidgetController.ShowHelper) d;
                WidgetView view = (WidgetView) c;
                showHelper.getClass();
                view.show();
        }
    }
}
