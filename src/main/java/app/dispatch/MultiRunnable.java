/*
 * Runs one of four deferred actions chosen by kind, each casting the two captured objects to its
 * own types. Kind 1 relays a sink config to the renderer's event dispatcher on that dispatcher's
 * handler. The default kind gives a late-bound provider its value once and hands that value to its
 * waiting callback.
 */
package app.dispatch;

import android.os.Handler;

import com.applovin.sdk.AppLovinSdk;

import events.EventRunnable;

import inject.DeferredValue;
import inject.ValueProvider;

import playback.EventDispatcher;
import playback.MediaRenderer;
import playback.OutputSink;

import provision.LateBoundProvider;

import yads.jd1;
import yads.sk2;

public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                sk2.a((sk2) this.first, (jd1) this.second);
                return;
            case 1:
                OutputSink.Config listener = (OutputSink.Config) this.second;
                EventDispatcher dispatcher = ((MediaRenderer.SinkListener) this.first).this$0.eventDispatcher;
                Handler handler = dispatcher.handler;
                // With no handler the config event is dropped and not run on the current thread.
                if (handler != null) {
                    handler.post(new EventRunnable(2, dispatcher, listener));
                }
                return;
            case 2:
                com.applovin.impl.sdk.k_2.m((com.applovin.impl.sdk.k_2) this.first, (AppLovinSdk.SdkInitializationListener) this.second);
                return;
            default:
                LateBoundProvider provider = (LateBoundProvider) this.first;
                ValueProvider value = (ValueProvider) this.second;
                // A delegate other than the EMPTY marker means a value was already provided, so a
                // second call throws before any state changes.
                if (provider.delegate != LateBoundProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredValue.Callback callback = null;
                // swap in the value and take the pending callback under the lock
                synchronized (provider) {
                    callback = provider.callback;
                    provider.callback = null;
                    provider.delegate = value;
                }
                // The callback runs after the synchronized block ends, so the provider's lock is
                // not held while it executes.
                callback.onAvailable(value);
                return;
        }
    }
}
