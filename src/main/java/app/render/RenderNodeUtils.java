/*
 * Provides two helpers for a platform RenderNode: one turns off the compositing layer while
 * passing a paint, and the other sets bounds at the origin with a given width and height.
 */
package app.render;

import android.graphics.Paint;
import android.graphics.RenderNode;

public final class RenderNodeUtils {

    public static void setCompositingLayer(RenderNode renderNode, Paint alphaPaint) {
        renderNode.setUseCompositingLayer(false, alphaPaint);
    }

    /**
     * The bounds run from (0, 0) to (n, n2), so 300 and 200 give a 300 by 200 node.
     */
    public static void setPositionSize(RenderNode renderNode, int n, int n2) {
        renderNode.setPosition(0, 0, n, n2);
    }
}
