/*
 * Defers one of three calls that pair a receiver with a value. The constructor takes second before
 * first, and second is the receiver in all three branches.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

import yads.cl;

public final class StringActionRunnable implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;

    public StringActionRunnable(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                ((cl) second).b((String) first);
                break;
            case 1:
                com.vungle.ads.internal.ui.e_2.k((com.vungle.ads.internal.ui.e_2) second, (String) first);
                break;
            // Any kind other than 0 or 1 sets first, as a Drawable, as the icon of the button held
            // in second.
            default:
                int[] iArr = MaterialButton.O;
                ((MaterialButton) second).setIcon((Drawable) first);
                break;
        }
    }
}
