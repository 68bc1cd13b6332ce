/*
 * Finds a text-run cursor position measured from the start of the text, and sets a render node's
 * horizontal translation.
 */
package platform.compat;

import android.graphics.RenderNode;
import android.text.TextPaint;

public final class TranslationHelper {
    // cursor option 0: position after the offset
    public static int findTextRunCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context begins at 0 and is read left-to-right, so only its end and the offset vary.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 0);
    }

    public static void setTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }
}
