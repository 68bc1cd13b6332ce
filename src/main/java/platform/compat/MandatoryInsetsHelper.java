/*
 * Sets the mandatory system-gesture insets on a WindowInsets.Builder, replacing any value set
 * before.
 */
package platform.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class MandatoryInsetsHelper {
    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
