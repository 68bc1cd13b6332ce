/*
 * Defers one of five three-argument calls selected by kind. Four branches forward the cast fields
 * to helpers. The default branch records a non-fatal exception through the Crashlytics controller,
 * but only when a session is open and the pending object is not busy.
 */
package app.dispatch;

import android.util.Log;

import com.applovin.impl.l8_2;
import com.applovin.impl.s4_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.vungle.ads.internal.load.d_2$a;

import java.util.Map;
import java.util.concurrent.Executor;

import t7.H_2;
import t7.q_2;

import yads.bl3;
import yads.bo1;
import yads.fl3;

public final class CallbackRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackRunnable2(Object first, Object second, Object third, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                bl3 thirdValue = (bl3) this.third;
                bo1.a(((bo1) this.first), ((fl3) this.second), thirdValue);
                return;
            }
            case 1: {
                AppLovinPostbackListener postbackListener = (AppLovinPostbackListener) this.third;
                l8_2.a(((l8_2) this.first), ((com.applovin.impl.sdk.network.e_2) this.second), postbackListener);
                return;
            }
            case 2: {
                s4_2.b_2 thirdValue = (s4_2.b_2) this.third;
                s4_2.e(((s4_2) this.first), ((Executor) this.second), thirdValue);
                return;
            }
            case 3: {
                com.vungle.ads.internal.network.f_2 thirdValue = (com.vungle.ads.internal.network.f_2) this.third;
                d_2$a.b(((com.vungle.ads.internal.load.d_2) this.first), ((ta.k_2) this.second), thirdValue);
                return;
            }
            default: {
                // In this branch the first field supplies the controller through its g field, the
                // second field is the Throwable and the third is the Map placed into the event
                // metadata.
                q_2 controller = ((t7.w_2) this.first).g;
                // The thread is captured first so the recorded event names the thread that runs
                // this task.
                Thread currentThread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                t7.z_2 pending = controller.n;
                // A null pending object counts as not busy. When its e flag is set, the event is
                // dropped without any log line.
                boolean busy = pending == null ? false : pending.e.get();
                if(!busy) {
                    String sessionId = controller.e();
                    // Without an open session id the event cannot be attributed, so it is logged
                    // as a warning and discarded.
                    if(sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }

                    // The timestamp is converted to whole seconds by integer division, for example
                    // 12_345 ms becomes 12.
                    v7.c_2 eventMetadata = new v7.c_2(sessionId, currentTimeMillis / 1000, ((Map) this.third));
                    H_2 writer = controller.m;
                    writer.getClass();
                    String message = "Persisting non-fatal event for session ".concat(sessionId);
                    // Priority 2 is Log.VERBOSE, so this message is written only when verbose
                    // logging is enabled for the tag.
                    if(Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null);
                    }

                    writer.f(((Throwable) this.second), currentThread, "error", eventMetadata, false);
                }
            }
        }
    }
}
