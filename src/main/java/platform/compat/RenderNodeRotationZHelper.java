/*
 * Sets a render node's rotation around the Z axis, in degrees.
 */
package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotationZHelper {
    public static void setRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }
}
