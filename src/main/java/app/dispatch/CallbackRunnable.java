/*
 * Holds two objects and a mode, and on run makes one deferred call with them. Mode 0 passes the
 * second object to the first. Mode 1 reports the second object as an error through the renderer
 * events reached from an audio listener relay. Mode 2 and all other modes hand both objects to
 * static helpers.
 */
package app.dispatch;

import audio.ListenerRelay;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import common.RuntimeInfo;

import kt.Holder;

import player.MediaRenderer;

import yads.m82;
import yads.o82;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int m, Object r, Object n) {
        this.mode = m;
        this.first = r;
        this.second = n;
    }

    @Override
    public final void run() {
        Object r = first;
        Object n = second;
        switch (mode) {
            case 0 -> ((o82) r).a((m82) n);
            case 1 -> {
                ListenerRelay relay = (ListenerRelay) r;
                relay.getClass();
                int i = RuntimeInfo.level;
                MediaRenderer.SinkCallback callback = relay.callback;
                // The second object must be an Exception here, and it is reported unchanged as the
                // error.
                Exception e = (Exception) n;
                callback.this$0.events.reportError(e);
            }
            case 2 -> com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) r, (AppLovinNativeAdImpl) n);
            default -> com.vungle.ads.internal.o_2.a((com.vungle.ads.y_2) r, (Holder) n);
        }
    }
}
