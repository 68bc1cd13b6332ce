/*
 * Creates a named platform RenderNode for overscroll edge effects and resets a node's pivot to its
 * default.
 */
package app.render;

import android.graphics.RenderNode;

public final class EdgeEffectRenderNode {


    public static RenderNode createEdgeEffectNode() {
        RenderNode node = new RenderNode("AndroidEdgeEffectOverscrollEffect");
        return node;
    }


    public static void resetPivotPoint(RenderNode renderNode) {
        renderNode.resetPivot();
    }
}
