/*
 * Three small helpers: a fresh WindowInsets.Builder, a render node's camera distance, and saving
 * styleable attribute data on a CoordinatorLayout.
 */
package platform.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class LayoutHelper {
    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    /**
     * Records which attribute values came from the AttributeSet and which from styles, so layout
     * inspection tools can show them; the final 0 means no default style resource.
     */
    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // default style attribute resource id
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 2130968959, 0);
    }
}
