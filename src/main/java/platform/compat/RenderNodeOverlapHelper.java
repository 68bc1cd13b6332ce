/*
 * Marks a render node as having overlapping content; this helper never clears that flag.
 */
package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeOverlapHelper {
    public static void setHasOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
}
