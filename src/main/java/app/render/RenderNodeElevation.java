/*
 * Sets the elevation of a platform RenderNode to the given value.
 */
package app.render;

import android.graphics.RenderNode;

public final class RenderNodeElevation {


    public static void applyElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }
}
