/*
 * Base for FFmpeg image operations. Subclasses implement invoke to return an output path. The
 * shared helpers build input and quality arguments with an optional scale filter, run a command
 * asynchronously while the caller suspends until FFmpegSessionCallback resumes it, and derive
 * timestamped output paths inside a folder.
 */
package app.image.ffmpeg

import android.content.Context
import androidx.work.Data
import app.convert.ImageFormat
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import imageutil.ImageSaver
import imageutil.ImageUtils
import logging.AppLog
import workdata.getFloatOrNull
import workdata.getIntOrNull
import java.io.File
import java.io.IOException
import kotlin.coroutines.suspendCoroutine

abstract class ImageProcessor {
  @Throws(IOException::class)
  abstract suspend operator fun invoke(
    context: Context,
    uris: List<String>,
    inputData: Data,
    tempFolder: File
  ): String

  // Base arguments with an optional scale filter taken from the input data
  suspend fun mutableListWithResolutionArgs(input: String, inputData: Data): MutableList<String> {
    // An explicit resolution wins; the scale factor and then the fixed width are fallbacks, and
    // early returns keep the list to one -vf.
    val resolution = inputData.getString("resolution")
    val scale = inputData.getFloatOrNull("resolution_scale")
    val fixedWidth = inputData.getIntOrNull("resolution_fixed_width")
    val qscale: Int = inputData.getIntOrNull("qscale") ?: throw IllegalArgumentException("Required value was null.")

    val commands = mutableListOf("-i", input, "-qscale:v", qscale.toString())

    if (resolution != null) {
      commands.add("-vf")
      commands.add("scale='$resolution'")
      return commands
    }

    if (scale != null) {
      val originalResolution = ImageUtils.imageResolution(input)
      // If the image size cannot be read, no filter is added and the image keeps its size.
      if (originalResolution != null) {
        commands.add("-vf")
        // Landscape or square images scale the width by the factor; -2 keeps the aspect ratio with
        // an even height, e.g. 3000x2000 at 0.5 gives 1500x1000.
        if (originalResolution.first >= originalResolution.second) {
          commands.add("scale='iw*$scale:-2'")
          return commands
        }
        commands.add("scale='-2:ih*$scale'")
      }
      return commands
    }

    if (fixedWidth != null) {
      val originalResolution = ImageUtils.imageResolution(input)
      if (originalResolution != null) {
        commands.add("-vf")
        // The fixed value goes to the shorter side: width for portrait or square, height for
        // landscape.
        if (originalResolution.first <= originalResolution.second) {
          commands.add("scale='$fixedWidth:-2'")
        } else {
          commands.add("scale='-2:$fixedWidth'")
        }
      }
    }
    return commands
  }

  companion object {
    suspend fun executeFFmpeg(commands: List<String>, outFile: String): String {
      return suspendCoroutine { cont ->

        AppLog.d(commands.toString())

        // The output file must be the last argument, because FFmpegSessionCallback returns
        // session.arguments.last() as the result path.
        val options = listOf(
          "-max_muxing_queue_size", "9999",
          outFile
        )

        val fullCommands = commands + options

        val session = FFmpegSession.create(
          fullCommands.toTypedArray(),
          FFmpegSessionCallback(cont),
        )

        // ASYNC
        FFmpegKitConfig.asyncFFmpegExecute(session)
      }
    }

    fun generateOutputPath(output: File, ext: String): String {
      val currentTimeMillis = System.currentTimeMillis().toString()
      // The candidate name is the current time in milliseconds plus the extension; the absolute
      // path of the file given by ImageSaver.nextAvailableFile is returned.
      val nextFileIterator = ImageSaver.nextAvailableFile(File(output.absolutePath, "$currentTimeMillis.$ext"))
      return nextFileIterator.absolutePath
    }

    fun generateDefaultOutputPath(output: File): String {
      return generateOutputPath(output, ImageFormat.Jpg.extension)
    }

  }
}
