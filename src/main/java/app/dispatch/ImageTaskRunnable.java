/*
 * Defers one call made from a target and two arguments, picked by mode when run executes. Mode 0
 * calls the target. Mode 1 reports a format change to a source event listener. Mode 2 hands an ad
 * and a callback to a helper. Any other mode loads a bitmap into an image view.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.util.Pair;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

import player.SourceList;

import source.LoadData;
import source.MediaInput;
import source.SourceEventListener;

import yads.bn1;
import yads.cn1;
import yads.hm1;

public final class ImageTaskRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int mode;

    public ImageTaskRunnable(Object t, Object a, Object b, int m) {
        this.mode = m;
        this.target = t;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        Object c = first;
        Object d = second;
        switch (mode) {
            case 0 -> ((bn1) target).a((cn1) c, (hm1) d);
            // Unpacks the pair as (Integer, PeriodKey) and forwards it with the load data to
            // onFormatChanged of the listener belonging to the forwarder's enclosing list.
            case 1 -> {
                SourceEventListener listener = ((SourceList.EventForwarder) target).this$0.eventListener;
                Pair pair = (Pair) c;
                listener.onFormatChanged((Integer) pair.first, (MediaInput.PeriodKey) pair.second, (LoadData) d);
            }
            // The helper wants the ad before the callback, which matches the order of the first
            // and second fields.
            case 2 -> {
                com.applovin.impl.sdk.c_2.b_2 callback = (com.applovin.impl.sdk.c_2.b_2) d;
                com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2) target, (com.applovin.impl.sdk.ad.b_2) c, callback);
            }
            // Reorders the arguments for the helper into target, bitmap (first), image view
            // (second).
            default -> {
                ImageView imageView = (ImageView) d;
                ImageViewUtils.g((com.applovin.impl.sdk.k_2) target, (Bitmap) c, imageView);
            }
        }
    }
}
