/*
 * Implements s31 so that a delivered bitmap is forwarded, together with the stored source and
 * renderer, to the static w31.a.
 */
package app.dispatch;

import android.graphics.Bitmap;

import yads.s31;
import yads.t31;
import yads.w31;

public final class BitmapCallbackAdapter implements s31 {
    public final t31 source;
    public final w31 renderer;

    public BitmapCallbackAdapter(t31 source, w31 renderer) {
        super();
        this.source = source;
        this.renderer = renderer;
    }

    /**
     * Both fields are final and set once, so every bitmap is paired with the same source and
     * renderer.
     */
    public final void a(Bitmap bitmap) {
        t31 sourceValue = this.source;
        w31 rendererValue = this.renderer;
        w31.a(sourceValue, rendererValue, bitmap);
    }
}
