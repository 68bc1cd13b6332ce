/*
 * Creates an android.view.ContentInfo.Builder from clip data and a source constant; that class
 * exists from API 31.
 */
package app.dispatch;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilderFactory {
    public static ContentInfo.Builder newBuilder(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }
}
