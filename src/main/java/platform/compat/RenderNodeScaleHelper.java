/*
 * Sets a render node's vertical scale factor about its pivot point.
 */
package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeScaleHelper {
    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }
}
