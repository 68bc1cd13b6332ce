/*
 * Forces a render node onto its own compositing layer, composited using the given paint.
 */
package platform.compat;

import android.graphics.Paint;
import android.graphics.RenderNode;

public final class RenderNodeLayerHelper {
    public static void setUseCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }
}
