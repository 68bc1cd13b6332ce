/*
 * Defers one of five two-object calls selected by kind, with first as the receiver or leading
 * argument and second as the value passed to it. Both fields are read into locals before the
 * switch, and each branch casts them, so a mismatched pair fails only when run executes.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.android.material.button.MaterialButton;

import yads.cl;
import yads.pa0;

public final class WebViewActionRunnable implements Runnable {
    // selects which captured call run() performs
    public final int kind;
    public final Object first;
    public final Object second;

    public WebViewActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                ((cl) first).d((pa0) second);
                break;
            case 1:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) first, (WebView) second);
                break;
            case 2:
                // Kind 2 needs a String as second, not a WebView.
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) first, (String) second);
                break;
            case 3:
                com.vungle.ads.internal.ui.e_2.d((com.vungle.ads.internal.ui.e_2) first, (WebView) second);
                break;
            default:
                // Any kind other than 0 to 3 treats first as a MaterialButton and sets second as
                // its icon, as StringActionRunnable's default case does but with first and second
                // swapped.
                int[] iArr = MaterialButton.O;
                ((MaterialButton) first).setIcon((Drawable) second);
                break;
        }
    }
}
