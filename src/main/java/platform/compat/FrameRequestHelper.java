/*
 * Two single-call wrappers: one makes a hardware-renderer frame request wait until the frame is
 * presented, the other sets tappable-element insets on an insets builder.
 */
package platform.compat;

import android.graphics.HardwareRenderer;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class FrameRequestHelper {
    public static HardwareRenderer.FrameRenderRequest setWaitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // Returns the same request object, so further calls can be chained on it.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
