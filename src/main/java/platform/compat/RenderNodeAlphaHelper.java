/*
 * Sets a render node's alpha, discarding the platform's changed-value result.
 */
package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeAlphaHelper {
    public static void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }
}
