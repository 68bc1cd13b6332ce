/*
 * Builds an unnamed CursorWindow of the given byte size, using a constructor available from API
 * 28.
 */
package app.dispatch;

import android.database.CursorWindow;

public final class CursorWindowFactory {
    public static CursorWindow createWindow(long windowSizeBytes) {
        return new CursorWindow(null, windowSizeBytes);
    }
}
