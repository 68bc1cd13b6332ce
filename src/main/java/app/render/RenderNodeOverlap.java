/*
 * Tells a platform RenderNode that its content has no overlapping rendering.
 */
package app.render;

import android.graphics.RenderNode;

public final class RenderNodeOverlap {
    public static void disableOverlap(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }
}
