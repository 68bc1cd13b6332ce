/*
 * Defers one of seven single-object actions; kind chooses the action, and first is cast to
 * whatever that action needs when run executes.
 */
package app.dispatch;

import android.content.Context;

import com.applovin.impl.l4_2;
import com.yandex.div.core.view2.Div2View;

import functions.CallbackFunction;

import profiling.DirectExecutor;

import yads.dk0;
import yads.ob3;

public final class StaticActionRunnable implements Runnable {
    public final int kind;
    public final Object first;

    public StaticActionRunnable(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                dk0.a((dk0) this.first);
                return;
            case 1:
                ob3.a((ob3) this.first);
                return;
            case 2:
                Div2View.a((Div2View) this.first);
                return;
            case 3:
                Context context = (Context) this.first;
                // Kind 3 passes the context, a new DirectExecutor, the class's static a and false
                // to the profile installer's b.
                androidx.profileinstaller.c_2.b(context, new DirectExecutor(), androidx.profileinstaller.c_2.a, false);
                return;
            case 4:
                ((CallbackFunction) this.first).invoke();
                return;
            case 5:
                l4_2.i((l4_2) this.first);
                return;
            default:
                // Any kind other than 0 to 5 treats first as the executor's f_2.
                com.vungle.ads.internal.executor.f_2.a((com.vungle.ads.internal.executor.f_2) this.first);
                return;
        }
    }
}
