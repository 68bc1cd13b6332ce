/*
 * Sets a render node's spot shadow color, stops the system from force-darkening a view, and asks
 * the window to keep contrast enforced behind the navigation bar.
 */
package platform.compat;

import android.graphics.RenderNode;
import android.view.View;
import android.view.Window;

public final class ViewWindowHelper {
    public static void applySpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void enforceNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
