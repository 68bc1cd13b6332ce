/*
 * Builds and runs an FFmpeg command that edits the first input image. An optional selection
 * rectangle becomes a pixel crop. A target resolution is then taken as given or derived from a
 * scale factor or a fixed size, and applied by one of four modes: cover-and-crop,
 * blurred-background fill, colour padding or a plain scale. Filters collect in a list that is
 * joined with commas into a single -vf chain. The command runs through executeFFmpeg into a
 * generated JPEG path in tempFolder, and computeOutputInfo decides which side each fit mode
 * matches by comparing aspect ratios.
 */
package app.image.ffmpeg

import android.content.Context
import androidx.work.Data
import imageutil.ImageUtils
import workdata.getFloat
import workdata.getFloatOrNull
import workdata.getIntOrNull
import java.io.File
import kotlin.math.roundToInt

object EditImage : ImageProcessor() {
  override suspend operator fun invoke(
    context: Context,
    uris: List<String>,
    inputdata: Data,
    tempFolder: File
  ): String {
    val path = generateDefaultOutputPath(tempFolder)

    var resolution = inputdata.getString("resolution")

    val scale = inputdata.getFloatOrNull("resolution_scale")
    val fixedWidth = inputdata.getIntOrNull("resolution_fixed_width")

    // A missing qscale stops the edit before any command is built.
    val qscale: Int = inputdata.getIntOrNull("qscale") ?: throw IllegalArgumentException("Required value was null.")
    // Only the first URI is processed; an empty list makes first() throw NoSuchElementException.
    val input1 = uris.first()

    // May be null when the size cannot be read; the crop is then skipped, and any later resize
    // throws.
    val resolution_original = ImageUtils.imageResolution(input1)

    // 1 == best, 31 == worst
    val commands = mutableListOf("-i", input1, "-qmin", "1", "-qmax", qscale.toString())

    val filters = mutableListOf<String>()

    val isCrop = inputdata.getBoolean("is_crop", false)
    val isBlur = inputdata.getBoolean("is_blur", false)
    val fillColor = inputdata.getIntOrNull("fit_color")

    var px_width: Int? = null
    var px_height: Int? = null

    val top = inputdata.getFloatOrNull("top")
    // The crop runs only when a top value exists; the other edges and the reference width and
    // height are read alongside it.
    if (top != null && resolution_original != null) {
      val bottom = inputdata.getFloat("bottom")
      val start = inputdata.getFloat("start")
      val end = inputdata.getFloat("end")
      val fit_width = inputdata.getFloat("width")
      val fit_height = inputdata.getFloat("height")

      // Usage:  crop=out_w:out_h:x:y
      /*
out_w and out_h – width and height of the output rectangle
x and y – position of the top-left corner of the output rectangle
       */
      val scaleX = resolution_original.first / fit_width!!
      val scaleY = resolution_original.second / fit_height!!

      // Convert x/y positions
      val x = start
      val y = top

      // The selection is in a frame of width by height, so each edge is multiplied by the
      // image-to-frame ratio, e.g. a 4000 px image in a 1000 wide frame gives scaleX 4, and start
      // 100, end 600 give a 2000 px crop at x 400.
      px_width = ((end - start) * scaleX).roundToInt()
      px_height = ((bottom - top) * scaleY).roundToInt()

      // The offsets are written as unrounded floats; only the crop size is rounded.
      filters.add("crop=${px_width}:${px_height}:${x * scaleX}:${y * scaleY}")
    }

    if (resolution == null) {
      if (scale != null && resolution_original != null) {
        // For landscape or square images the factor applies to the height, and -1 keeps the aspect
        // ratio, e.g. scale 0.5 gives "-1:ih*0.5".
        if (resolution_original.first >= resolution_original.second) {
          resolution = "-1:ih*$scale"
        } else {
          resolution = "iw*$scale:-1"
        }
      } else if (fixedWidth != null && resolution_original != null) {
        // The fixed value goes to the shorter side: width for portrait or square images, height
        // for landscape.
        if (resolution_original.first <= resolution_original.second) {
          // Portrait
          resolution = "$fixedWidth:-1"
        } else {
          // Landscape
          resolution = "-1:$fixedWidth"
        }
      }
    }

    if (resolution != null) {
      if (resolution_original == null) {
        throw IllegalStateException("Resolution required")
      }
      // Cover mode: the image is scaled until it fills the target, then centre-cropped, e.g. a
      // 1000x2000 source into 1920:1080 gives widthBigger true, scale=1920:-2 (height 3840), then
      // a centred 1920x1080 crop.
      if (isCrop) {
        val outputInfo = computeOutputInfo(resolution, px_height, px_width, resolution_original)

        if (outputInfo.widthBigger) {
          filters.add("scale=${outputInfo.width}:-2")
        } else {
          filters.add("scale=-2:${outputInfo.height}")
        }
        filters.add("crop='$resolution:(iw-ow)/2:(ih-oh)/2'")
      } else if (isBlur) {
        val outputInfo = computeOutputInfo(resolution, px_height, px_width, resolution_original)

        if (outputInfo.widthBigger) {
          filters.add("split [b][o];[o]scale=-1:${outputInfo.height} [out];[b]scale=${outputInfo.width}:-1")
        } else {
          filters.add("split [b][o];[o]scale=${outputInfo.width}:-1 [out];[b]scale=-1:${outputInfo.height}")
        }
        filters.add("crop='$resolution:(iw-ow)/2:(ih-oh)/2', gblur=sigma=20[blurred]; [blurred][out]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2")
      } else if (fillColor != null) {
        val outputInfo = computeOutputInfo(resolution, px_height, px_width, resolution_original)

        if (outputInfo.widthBigger) {
          filters.add("scale=-2:${outputInfo.height}")
        } else {
          filters.add("scale=${outputInfo.width}:-2")
        }
        // The top byte (alpha in an ARGB int) is dropped, so 0xFF336699 becomes "#336699".
        val convertedColor = fillColor and 0xFFFFFF
        val hexColor = String.format("#%06X", convertedColor)

        filters.add("pad=$resolution:(iw-ow)/2:(ih-oh)/2:${hexColor}")
      } else {
        filters.add("scale=$resolution")
      }
    }

    // -vf is added only when at least one filter was produced, so with no crop and no resolution
    // the image is just re-encoded.
    if (filters.isNotEmpty()) {
      commands.add("-vf")
      commands.add(filters.joinToString())
    }

    return executeFFmpeg(commands, path)
  }

  /**
   * widthBigger is true when the source is narrower in aspect than the target, so cover scales to
   * the target width and fit scales to its height.
   */
  data class OutputInfo(val width: Int, val height: Int, val widthBigger: Boolean)

  fun computeOutputInfo(
    resolution: String,
    px_height: Int?,
    px_width: Int?,
    original_resolution: Pair<Int, Int>
  ): OutputInfo {
    /**
     * Expects "W:H" with integer parts; any other form throws when split or parsed.
     */
    val (sW, sH) = resolution.split(':')
    val width = sW.toInt()
    val height = sH.toInt()
    return OutputInfo(
      width = width,
      height = height,
      widthBigger = if (px_height != null && px_width != null) {
        // With a crop, its aspect is compared instead of the original's, e.g. a crop of 800x600
        // into 1080:1920 gives 1.33 < 0.56 false.
        if (width == height) px_width < px_height
        else (px_width / px_height.toFloat()) < (width / height.toFloat())
      } else {
        if (width == height) {
          // Square output: use the orientation of the original image
          original_resolution.first < original_resolution.second
        } else {
          // Compare the aspect ratios of the original image and the target
          (original_resolution.first / original_resolution.second.toFloat()) < (width / height.toFloat())
        }
      }
    )
  }
}
