/*
 * Creates an unconfigured HardwareRenderer, which still needs a surface and a content node before
 * it can draw, and sets system-gesture insets on an insets builder.
 */
package platform.compat;

import android.graphics.HardwareRenderer;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class HardwareRendererHelper {
    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
