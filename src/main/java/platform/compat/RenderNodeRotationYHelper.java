/*
 * Sets a render node's rotation around the vertical axis, in degrees.
 */
package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotationYHelper {
    public static void setRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }
}
