/*
 * Defers one of four two-object calls: kind selects the target, and the two captured objects are
 * cast to its parameter types when run is called.
 */
package app.dispatch;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.c3_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;

import yads.dr2;
import yads.l4_2;
import yads.uk2;

public final class ImageActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ImageActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                dr2.a((dr2) this.first, (Activity) this.second);
                return;
            case 1:
                // The static method belongs to uk2, but first, as an l4_2, is its first argument
                // and second is the uk2.
                uk2.a((l4_2) this.first, (uk2) this.second);
                return;
            case 2:
                com.applovin.impl.mediation.c_2.a((com.applovin.impl.mediation.c_2) this.first, (c3_2) this.second);
                return;
            // Any kind other than 0, 1 or 2 passes first as a Uri and second as an ImageView to
            // ImageViewUtils.f.
            default:
                ImageViewUtils.f((Uri) this.first, (ImageView) this.second);
                return;
        }
    }
}
