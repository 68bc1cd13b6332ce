package app.ui.insets;

import android.graphics.HardwareRenderer;
import android.view.View;
import android.view.WindowInsets;

/**
 * Direct calls to newer platform APIs.
 */
public final class PlatformApiCalls {

    /**
     * Creates a new WindowInsets.Builder starting from the value of platformInsets.
     *
     * @param platformInsets Initial value of the builder.
     */
    public static WindowInsets.Builder newInsetsBuilder(WindowInsets platformInsets) {
        // The builder is seeded with every inset of platformInsets, so only the values changed
        // afterwards differ from it.
        return new WindowInsets.Builder(platformInsets);
    }

    /**
     * Sets the transition visibility of the given view.
     *
     * @param visibility One of View.INVISIBLE, View.VISIBLE or View.GONE.
     */
    public static void applyTransitionVisibility(int visibility, View decorView) {
        // Unlike setVisibility, this changes visibility without the side effects a normal
        // visibility change triggers.
        decorView.setTransitionVisibility(visibility);
    }

    /**
     * Synchronously renders the frame contents of the given request.
     */
    public static void syncAndDrawRequest(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // The result code returned by syncAndDraw is dropped.
        frameRenderRequest.syncAndDraw();
    }

}
