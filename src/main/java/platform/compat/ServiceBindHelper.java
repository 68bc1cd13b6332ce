/*
 * Clears the notification delegate, sets a render node's horizontal scale, and binds to a service
 * with its connection callbacks delivered on a supplied executor.
 */
package platform.compat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RenderNode;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ServiceBindHelper {
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes whatever package was set as delegate before.
        notificationManager.setNotificationDelegate(null);
    }

    public static void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        // Arguments are reordered to match Context.bindService; true means the system is starting
        // or connecting to the service, false means the bind did not go ahead.
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    public static boolean bindServiceWithService(Context context, Intent intent, ExecutorService executorService, ServiceConnection serviceConnection) {
        // Works like the method above, except that the bind flags are fixed here rather than taken
        // from the caller.
        return context.bindService(intent, 1, executorService, serviceConnection);
    }
}
