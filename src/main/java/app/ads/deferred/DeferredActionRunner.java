/*
 * Wraps one of seven static calls in a Runnable so it can be queued and run later. The constructor
 * stores an index, a target and an argument, and run() casts both objects to the types that index
 * expects before passing them to a static helper. A mismatch between the index and the stored
 * types is not caught when the runner is built. It surfaces as a ClassCastException when run()
 * executes.
 */
package app.ads.deferred;

import com.applovin.impl.AdListenerWrapper;
import com.applovin.impl.AdRequestTask;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import io.appmetrica.analytics.billing.impl.ProductInfoReporter;
import io.appmetrica.analytics.billinginterface.internal.ProductInfo;

import media.PlatformInfo;

import player.PlayerEventRelay;

import yads.AdEvent;
import yads.AdEventDispatcher;
import yads.LoadResult;
import yads.ViewLoader;

/**
 * Runs one deferred call, chosen by index, with the given target and argument.
 */
public final class DeferredActionRunner implements Runnable {
    public final int index;
    public final Object target;
    public final Object argument;

    public DeferredActionRunner(int index, Object target, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        // Indexes 0 to 5 each pick one static call. Any other index, including a negative one,
        // falls through to the player relay branch.
        switch (this.index) {
            case 0:
                ProductInfoReporter.report((ProductInfoReporter) target, (ProductInfo) argument);
                break;
            case 1:
                AdEventDispatcher.dispatch((AdEventDispatcher) target, (AdEvent) argument);
                break;
            case 2:
                ViewLoader.onLoaded((ViewLoader) target, (LoadResult) argument);
                break;
            case 3:
                AdListenerWrapper.notifyMessage((AdListenerWrapper) target, (String) argument);
                break;
            case 4:
                SdkCore.initializeWith((SdkCore) target, (AppLovinSdkInitializationConfiguration) argument);
                break;
            case 5:
                AdRequestTask.onMessage((AdRequestTask) target, (String) argument);
                break;
            default:
                PlayerEventRelay relay = (PlayerEventRelay) target;
                int level = PlatformInfo.LEVEL;
                // The handler is reached through three field hops, so a null at any hop throws
                // NullPointerException on the thread that runs this.
                relay.owner.outer.handler.handleMessage((String) argument);
                break;
        }
    }
}
