package platform.compat;

import android.media.ImageReader;
import android.media.MediaCodecInfo;

public final class ImageReaderFactory {
    // RGBA_8888, a single image, usable for GPU sampling and color output
    public static ImageReader createImageReader(int width, int height) {
        return ImageReader.newInstance(width, height, 1, 1, 768L);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // Default point is 1280x720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
}
