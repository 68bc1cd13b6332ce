/*
 * Sets a render node's horizontal pivot, used for its scale and rotation.
 */
package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodePivotXHelper {
    public static void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }
}
