/*
 * Defers one of ten single-object actions; kind picks the action, and first is cast to its
 * receiver or argument type when run executes. Most branches call a static helper with the
 * captured object, while kinds 1, 4 and 5 call methods on the object itself.
 */
package app.dispatch;

import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.work.multiprocess.RemoteWorkManagerClient;

import com.applovin.impl.e1_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;

import io.appmetrica.analytics.impl.u1_2;

import yads.jm;
import yads.pp2;
import yads.tk2;
import yads.wc2;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object first;

    public ViewActionRunnable(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                jm.d((jm) this.first);
                break;
            case 1:
                ((pp2) this.first).a();
                break;
            case 2:
                tk2.a((tk2) this.first);
                break;
            case 3:
                wc2.a((wc2) this.first);
                break;
            case 4:
                RemoteWorkManagerClient remoteWorkManagerClient = (RemoteWorkManagerClient) this.first;
                // Kind 4 calls scheduleDelayed on the client's h, passing the client's own i and
                // g.
                remoteWorkManagerClient.h.scheduleDelayed(remoteWorkManagerClient.i, remoteWorkManagerClient.g);
                break;
            case 5:
                int i2 = ContentLoadingProgressBar.d;
                ((ContentLoadingProgressBar) this.first).setVisibility(8);
                break;
            case 6:
                com.applovin.impl.adview.a_2.d((WebView) this.first);
                break;
            case 7:
                e1_2.h((e1_2) this.first);
                break;
            case 8:
                MaxAdViewImpl.o((MaxAdViewImpl) this.first);
                break;
            default:
                // Any kind other than 0 to 8 passes first as an Object array to u1_2.a.
                u1_2.a((Object[]) this.first);
                break;
        }
    }
}
