/*
 * Groups four unrelated platform calls: creating a named render node, creating a codec performance
 * point, tagging an Intent with an identifier and setting stable insets.
 */
package platform.compat;

import android.content.Intent;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.view.WindowInsets;

public final class GraphicsInsetsHelper {
    public static RenderNode createBlurNode() {
        // The string is only the node's debug name and does not change how it draws.
        return new RenderNode("BlurEffect");
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void setIntentIdentifier(Intent intent, String str) {
        // Intent.filterEquals compares the identifier, so intents that differ only here do not
        // count as equal.
        intent.setIdentifier(str);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
