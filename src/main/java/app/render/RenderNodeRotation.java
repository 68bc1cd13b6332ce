/*
 * Sets the rotation of a platform RenderNode about the X axis, in degrees.
 */
package app.render;

import android.graphics.RenderNode;

public final class RenderNodeRotation {
    public static void applyRotationX(RenderNode renderNode, float rotation) {
        renderNode.setRotationX(rotation);
    }
}
