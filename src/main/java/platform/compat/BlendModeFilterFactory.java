/*
 * Builds a BlendModeColorFilter that paints the given ARGB color int using the given blend mode.
 */
package platform.compat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendModeFilterFactory {
    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
