/*
 * Creates a new RenderNode, debug-named graphicsLayer, on every call.
 */
package platform.compat;

import android.graphics.RenderNode;

public final class GraphicsLayerFactory {
    public static RenderNode createGraphicsLayerNode() {
        return new RenderNode("graphicsLayer");
    }
}
