/*
 * Collects unrelated platform calls: a text-run cursor lookup, a trace counter, a render node's
 * ambient shadow color, turning off offloaded audio playback and turning on TLS session tickets.
 */
package platform.compat;

import android.graphics.RenderNode;
import android.media.AudioTrack;
import android.net.ssl.SSLSockets;
import android.os.Trace;
import android.text.TextPaint;

import javax.net.ssl.SSLSocket;

public final class MiscApiHelper {
    // cursor option 2: position before the offset
    public static int findTextRunCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context always starts at 0 and is read left-to-right, so callers pass only its end
        // and the offset.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 2);
    }

    public static void setTraceCounter(long j, String str) {
        // Argument order differs from Trace.setCounter: the counter value comes first here and the
        // counter name second.
        Trace.setCounter(str, j);
    }

    public static void applyAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void disableOffloadedPlayback(AudioTrack.Builder builder) {
        builder.setOffloadedPlayback(false);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
