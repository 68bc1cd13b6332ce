/*
 * Reads the platform's LOG_SESSION_ID_NONE constant into a local and returns with no other effect.
 */
package app.dispatch;

import android.media.metrics.LogSessionId;

public final class LogSessionHelper {
    public static void createLogSession() {
        LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
    }
}
