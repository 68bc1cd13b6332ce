/*
 * Defers one of three two-argument calls, picked by the dispatch code, using the receiver and
 * argument captured at construction. Codes 0 and 1 forward to static helpers of their receivers'
 * types.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

import yads.j5_2;
import yads.wz1;

// Implements java.lang.Runnable — runs a captured (receiver, arg) pair; kind selects the body to dispatch.
public final class ImageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ImageRunnable(int kind, Object t, Object a) {
        this.kind = kind;
        this.target = t;
        this.argument = a;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                wz1.a((wz1) target, (j5_2) argument);
                return;
            case 1:
                com.applovin.impl.n2_2.e((com.applovin.impl.n2_2) target, (Context) argument);
                return;
            default:
                // Every code other than 0 and 1 lands here, so the target must be an ImageView and
                // the argument a Bitmap or null, which the cast permits.
                ImageViewUtils.b((ImageView) target, (Bitmap) argument);
                return;
        }
    }
}
