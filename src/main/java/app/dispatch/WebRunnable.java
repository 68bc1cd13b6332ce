/*
 * Defers one of five calls chosen by the dispatch code, each using a receiver and an argument
 * captured at construction. Code 1 bridges a synchronous call into a Play services Task: it runs
 * the target's a() and completes the TaskCompletionSource with either the result or the thrown
 * exception. Codes 0, 2 and 3 forward to static helpers. Any other code passes a WebView to a
 * static method of com.vungle.ads.internal.ui.e_2.
 */
package app.dispatch;

import U7.t_2;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.t2_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import yads.g9_2;
import yads.ps;

// Implements java.lang.Runnable — runs a captured (receiver, arg) pair; kind selects the body to dispatch.
public final class WebRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public WebRunnable(int kind, Object t, Object a) {
        this.kind = kind;
        this.target = t;
        this.argument = a;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ps.b((ps) target, (g9_2) argument);
                return;
            case 1:
                TaskCompletionSource<Object> source = (TaskCompletionSource) argument;
                t_2 task = (t_2) target;
                // Any Exception from a() is delivered through setException, so callers waiting on
                // the task see it fail instead of waiting forever. An Error is not caught and
                // propagates out of run.
                try {
                    Object result = task.a();
                    source.setResult(result);
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            case 2:
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2) target;
                MotionEvent motionEvent = (MotionEvent) argument;
                com.applovin.impl.adview.a_2.a(adView, motionEvent);
                return;
            case 3:
                AppLovinNativeAdEventListener listener = (AppLovinNativeAdEventListener) target;
                AppLovinNativeAd nativeAd = (AppLovinNativeAd) argument;
                t2_2.i(listener, nativeAd);
                return;
            default:
                com.vungle.ads.internal.ui.e_2 webClient = (com.vungle.ads.internal.ui.e_2) target;
                WebView webView = (WebView) argument;
                com.vungle.ads.internal.ui.e_2.f(webClient, webView);
                return;
        }
    }
}
