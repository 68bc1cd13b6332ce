/*
 * Wraps three platform calls as static helpers: it tags playback metrics with a fixed player name,
 * reads one rounded corner from window insets, and sets flags on a content info builder.
 */
package app.dispatch;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class PlayerMetricsHelper {
    public static PlaybackMetrics.Builder withExoPlayerName(PlaybackMetrics.Builder builder) {
        // Returns the same builder, so calls can be chained.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static RoundedCorner roundedCornerOf(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static void applyFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
}
