/*
 * Wraps a HardwareBuffer as a Bitmap without passing a color space, and turns outline clipping on
 * or off for a render node.
 */
package platform.compat;

import android.graphics.Bitmap;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;

public final class HardwareBufferHelper {
    public static Bitmap wrapHardwareBuffer(HardwareBuffer hardwareBuffer) {
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }
}
