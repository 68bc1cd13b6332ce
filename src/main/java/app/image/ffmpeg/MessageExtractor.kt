/*
 * Adapts an FFmpegKit log entry into its message text.
 */
package app.image.ffmpeg

import com.arthenica.ffmpegkit.Log

object MessageExtractor : (Log) -> String {
  override fun invoke(log: Log): String = log.message
}
