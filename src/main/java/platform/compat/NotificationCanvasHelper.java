/*
 * Sets a fixed package as notification delegate, draws a bitmap at the canvas origin with no
 * paint, and assigns a render node's outline.
 */
package platform.compat;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

public final class NotificationCanvasHelper {
    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        // The delegate package may then post notifications on this app's behalf; no other package
        // can be chosen through this helper.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void drawBitmap(RecordingCanvas recordingCanvas, Bitmap bitmap) {
        recordingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }
}
