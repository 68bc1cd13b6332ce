/*
 * Implements four callback interfaces over one captured object, with kind choosing the branch that
 * invoke takes. The second constructor always sets kind 3 and stores only the playback error. An
 * instance built that way reports that error to each PlaybackListener it is invoked with.
 */
package app.dispatch;

import analytics.PlaybackListener;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import function.Transform;

import listeners.ListenerList;

import player.PlaybackError;

import yads.af_2;
import yads.ce2;
import yads.k22;
import yads.kb0;
import yads.l12;
import yads.me2;
import yads.mf1;
import yads.ny1;
import yads.ye_2;
import yads.zn0;

public final class MultiCallbackAdapter implements mf1, k22, ListenerList.Event, Transform {
    public final int kind;
    public final Object first;

    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    public MultiCallbackAdapter(PlaybackListener.EventInfo eventInfo, PlaybackError error) {
        this.kind = 3;
        this.first = error;
    }

    /**
     * Answers the k22 check by delegating to ny1.b, with first as the ny1.
     */
    @Override
    public boolean a(l12 l12Var) {
        return ny1.b((ny1) this.first, l12Var);
    }

    /**
     * As a Transform, first must be the native ad and the argument an h5_2.
     */
    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.u((AppLovinNativeAdImpl) this.first, (h5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        // Only kinds 0 and 2 have their own branches; every other kind treats first as a
        // PlaybackError and the argument as a PlaybackListener.
        switch (this.kind) {
            case 0:
                kb0.b((ye_2) this.first, (af_2) obj);
                return;
            case 2:
                zn0.d((ce2) this.first, (me2) obj);
                return;
            default:
                ((PlaybackListener) obj).onPlayerError((PlaybackError) this.first);
                return;
        }
    }
}
