/*
 * Provides an empty method and a setter for system-window insets on a WindowInsets.Builder.
 */
package platform.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static void noOp() {
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
