/*
 * Runs one of four actions on a single captured object; the constructor takes the object first and
 * the dispatch code second. Code 2 makes a ContentLoadingProgressBar visible. Codes 0 and 1
 * forward to a method of the target, and every code above 2 goes to the default adview call.
 */
package app.dispatch;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import yads.pp2;
import yads.vg_2;
import yads.wg_2;

// Implements java.lang.Runnable — runs an action on a captured object; kind selects the body to dispatch.
public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressRunnable(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void run() {
        Object owner = this.target;
        switch (kind) {
            case 0:
                pp2 item = (pp2) owner;
                item.b();
                return;
            case 1:
                vg_2 entry = (vg_2) owner;
                wg_2.a(entry);
                return;
            case 2:
                int i = ContentLoadingProgressBar.d;
                View view = (ContentLoadingProgressBar) owner;
                System.currentTimeMillis();
                // The value 0 is View.VISIBLE, so this step shows the bar.
                view.setVisibility(0);
                return;
            default:
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2) owner;
                com.applovin.impl.adview.a_2.l(adView);
                return;
        }
    }
}
