/*
 * Bridges FFmpegKit's completion callback to a suspended coroutine. Success resumes it with the
 * output path, cancellation with PdfLoadException, and any other result with an exception holding
 * the session's log messages.
 */
package app.image.ffmpeg

import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import belvenor.PdfLoadException
import kotlin.coroutines.Continuation

class FFmpegSessionCallback(private val continuation: Continuation<String>) : FFmpegSessionCompleteCallback {
  override fun apply(session: FFmpegSession) {
    val returnCode = session.returnCode

    val execution = when {
      // A missing return code is treated as a failure.
      returnCode == null || returnCode.value != ReturnCode.SUCCESS -> {
        if (returnCode?.value == ReturnCode.CANCEL)
          Result.failure(PdfLoadException())
        else
          Result.failure(
            Exception(
              session.getAllLogs(5000)
                .joinToString { ms -> ms.message }
            )
          )
      }
      else -> {
        // The output path is the last argument.
        Result.success(session.arguments.last())
      }
    }

    continuation.resumeWith(execution)
  }
}
