/*
 * Turns off bounds clipping for a render node, sets which apps may capture audio played with these
 * attributes, and removes a WebView's render-process client.
 */
package platform.compat;

import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.webkit.WebView;

public final class WebViewHelper {
    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    public static void applyAllowedCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void clearRenderProcessClient(WebView webView) {
        // Passing null removes any render-process client set earlier.
        webView.setWebViewRenderProcessClient(null);
    }
}
