/*
 * Runs one of six background jobs chosen by type, each casting payload and extra to the types that
 * job needs. Type 0 asks the report sender's transport to send at HIGHEST priority and then counts
 * down the latch given as extra. Type 4 applies a thread priority and an optional thread policy
 * before running the wrapped Runnable. The other types forward their two values to static helpers
 * or listeners.
 */
package app.transport;

import X5.h_2;

import a6.j;
import a6.u_2;
import a6.v_2;

import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import com.applovin.impl.o8_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.t2_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.metadata.n_2;

import w7.f0_2;

public final class SenderRunnable implements Runnable {
   public final int type;
   public final Object payload;
   public final Object extra;

   public SenderRunnable(int type, Object payload, Object extra) {
      this.type = type;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            ReportSender this$0 = (ReportSender)this.payload;

            try {
               h_2<f0_2> h = this$0.transport;
               X5.e_2 localEq = X5.e_2.HIGHEST;
               // Only a u_2 transport gets the forced send; any other transport is logged at
               // warning level when that tag is loggable, and nothing is sent.
               if (!(h instanceof u_2)) {
                  String tag = "TRuntime.".concat("ForcedSender");
                  if (Log.isLoggable(tag, 5)) {
                     Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", h));
                  }
               } else {
                  j task = ((u_2)h).a.e(localEq);
                  v_2.a().d.a(task, 1);
               }
            } catch (Exception ignored) {
            }

            CountDownLatch latch = (CountDownLatch)this.extra;
            latch.countDown();
            break;
         case 1:
            o8_2.e((WebView)this.payload, (String)this.extra);
            break;
         case 2:
            t2_2.c((AppLovinNativeAdLoadListener)this.payload, (AppLovinError)this.extra);
            break;
         case 3:
            ((K7.b_2)((Map.Entry)this.payload).getKey()).a((K7.a_2)this.extra);
            break;
         case 4:
            o7.a_2 monitoredTask = (o7.a_2)this.payload;
            // The priority and the policy are applied before the wrapped task runs, so the task
            // runs under both. A null policy leaves the thread's current policy in place.
            android.os.Process.setThreadPriority(monitoredTask.c);
            if (monitoredTask.d != null) {
               StrictMode.setThreadPolicy(monitoredTask.d);
            }

            ((Runnable)this.extra).run();
            break;
         default:
            // Handles every type above 4 by passing the List extra, together with this$01.c, to
            // this$01.a.i.
            n_2 this$01 = (n_2)this.payload;
            this$01.a.i(this$01.c, (List)this.extra);
            break;
      }
   }
}
