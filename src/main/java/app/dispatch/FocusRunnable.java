/*
 * Runs one of five actions against a single captured object, chosen by the dispatch code. Unlike
 * the (code, target, argument) runnables beside it, the constructor takes the object first and the
 * code second. Code 2 asks the input method service to show the soft keyboard for a view. Code 3
 * notifies a callback only when a flag is unset. The other codes forward to a method of the
 * target.
 */
package app.dispatch;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.applovin.impl.e5_2;

import yads.kb0;

// Implements java.lang.Runnable — runs an action on a captured object; kind selects the body to dispatch.
public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FocusRunnable(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                kb0 item = (kb0) target;
                item.d();
                return;
            case 1:
                com.monetization.ads.exo.source.dash.i_2 dashSource = (com.monetization.ads.exo.source.dash.i_2) target;
                dashSource.h();
                return;
            case 2:
                View view = (View) target;
                // The service is looked up through the view's own context, and "input_method" is
                // the Context.INPUT_METHOD_SERVICE key. Passing flags 0 to showSoftInput requests
                // the keyboard with no extra hints.
                Object systemService = view.getContext().getSystemService("input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                inputMethodManager.showSoftInput(view, 0);
                return;
            case 3:
                X2.F_2 period = (X2.F_2) target;
                // The callback receives the period itself, and it runs only while N is false; when
                // N is true, run does nothing.
                if (!period.N) {
                    X2.K_2.a_2 callback = period.r;
                    callback.a(period);
                    return;
                }
                return;
            default:
                e5_2 owner = (e5_2) target;
                e5_2.b(owner);
                return;
        }
    }
}
