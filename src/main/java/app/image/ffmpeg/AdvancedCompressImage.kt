package app.image.ffmpeg

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import androidx.work.Data
import imageutil.ImageUtils
import workdata.getFloat
import workdata.getFloatOrNull
import workdata.getIntOrNull
import workdata.requireString
import java.io.File
import kotlin.math.roundToInt

/**
 * Advanced compress: optional crop (preview coordinates, as EditImage), output resolution, the
 * chosen format ("extensions") at quality_scale (0..1), and the source's EXIF when save_exif is set.
 */
object AdvancedCompressImage : ImageProcessor() {
  override suspend operator fun invoke(
    context: Context,
    uris: List<String>,
    inputData: Data,
    tempFolder: File
  ): String {
    val input = uris.first()
    val extension = inputData.requireString("extensions")
    val quality = inputData.getFloatOrNull("quality_scale") ?: 1F
    val source = ImageUtils.imageResolution(input)
    val filters = mutableListOf<String>()

    val top = inputData.getFloatOrNull("top")
    if (top != null && source != null) {
      val scaleX = source.first / inputData.getFloat("width")
      val scaleY = source.second / inputData.getFloat("height")
      val start = inputData.getFloat("start")
      val width = ((inputData.getFloat("end") - start) * scaleX).roundToInt()
      val height = ((inputData.getFloat("bottom") - top) * scaleY).roundToInt()
      filters.add("crop=$width:$height:${start * scaleX}:${top * scaleY}")
    }
    val resolution = inputData.getString("resolution")
    val scale = inputData.getFloatOrNull("resolution_scale")
    val fixedWidth = inputData.getIntOrNull("resolution_fixed_width")
    when {
      resolution != null -> filters.add("scale=$resolution")
      scale != null -> filters.add("scale=trunc(iw*$scale/2)*2:trunc(ih*$scale/2)*2")
      // The fixed value sets the shorter side, as PageSize2.FixedWidth.
      fixedWidth != null -> filters.add("scale='if(lte(iw,ih),$fixedWidth,-2)':'if(lte(iw,ih),-2,$fixedWidth)'")
    }

    val commands = mutableListOf("-i", input)
    if (filters.isNotEmpty()) commands += listOf("-vf", filters.joinToString(","))
    commands += when (extension) {
      "png" -> listOf("-compression_level", "9")
      "webp" -> listOf("-c:v", "libwebp", "-q:v", "${(100 * quality).roundToInt()}")
      // Quality 1 gives qmax 2, 0.8 gives 8, 0 gives 31 (mjpeg's worst).
      else -> listOf("-qmin", "1", "-qmax", "${(2 + (1 - quality) * 29).roundToInt()}")
    }
    val output = executeFFmpeg(commands, generateOutputPath(tempFolder, extension))
    if (inputData.getBoolean("save_exif", false)) copyExif(input, output)
    return output
  }

  private val exifTags = listOf(
    ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE,
    ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_EXPOSURE_TIME,
    ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_ISO_SPEED_RATINGS, ExifInterface.TAG_FOCAL_LENGTH,
    ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
    ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
  )

  private fun copyExif(from: String, to: String) {
    val source = ExifInterface(from)
    val target = ExifInterface(to)
    exifTags.forEach { tag -> source.getAttribute(tag)?.let { target.setAttribute(tag, it) } }
    target.saveAttributes()
  }
}
