package platform.compat;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionHelper {
    // converts a pixel value back into dp
    public static float deriveDimension(float f, DisplayMetrics displayMetrics) {
        // Unit 1 is dip: 30 px at density 3 gives 10.
        return TypedValue.deriveDimension(1, f, displayMetrics);
    }
}
