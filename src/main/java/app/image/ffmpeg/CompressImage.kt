/*
 * Compresses the first image in paths. Without a custom_size option it runs FFmpeg with resolution
 * arguments only. With one, it turns the target into bytes and picks a smaller resolution from how
 * the target compares with the source file size. It writes that scaled image through FFmpeg as an
 * intermediate file, then lets Compressor shrink it toward the target plus a margin, and deletes
 * the intermediate.
 */
package app.image.ffmpeg

import android.content.Context
import androidx.work.Data
import app.convert.SizeUnit
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.size
import imagescale.scaleResolution
import imageutil.ImageUtils
import workdata.getFloatOrNull
import workdata.requireString
import java.io.File
import kotlin.math.roundToLong

object CompressImage : ImageProcessor() {
	override suspend operator fun invoke(
		context: Context,
		paths: List<String>,
		options: Data,
		pathContext: File
	): String {
		val outputPath: String = generateDefaultOutputPath(pathContext)
		val path: String = paths.first()

		val customSize: Float? = options.getFloatOrNull("custom_size")

		if(customSize == null) return executeFFmpeg(
			mutableListWithResolutionArgs(path, options), outputPath
		)

		// Converts the requested size to bytes in decimal units, so 1.5 Megabyte becomes 1,500,000
		// bytes.
		val unit: SizeUnit = options.requireString("custom_size_unit").let(SizeUnit::valueOf)
		val byteSize: Long = when(unit) {
			SizeUnit.Megabyte -> customSize * 1_000F * 1_000F
			SizeUnit.Kilobyte -> customSize * 1_000F
		}.roundToLong()

		// The intermediate goes to a second generated path, kept apart from the final outputPath.
		val intermediateImage: String = executeFFmpeg(
			listOf(
				"-i", path,
				"-vf", "scale=${customFileSizeResolution(path, byteSize).run { "$first:$second" }}",
				"-qmin", "2",
				"-qmax", "6"
			),
			generateDefaultOutputPath(pathContext)
		)

		// Extra bytes allowed above the requested size, larger for bigger targets
		val redundancy: Int = 10000
		// For example, a 300,000-byte target allows 20,000 extra bytes, so Compressor aims at
		// 320,000.
		val redundancy2: Int = when {
			byteSize > 400_000 -> redundancy * 4
			byteSize > 200_000 -> redundancy * 2
			else -> redundancy
		}

		return Compressor.compress(context, File(intermediateImage)) {
			size(byteSize + redundancy2)
			destination(File(outputPath))
		}.absolutePath.also {
			File(intermediateImage).delete()
		}
	}

	suspend fun customFileSizeResolution(path: String, byteSize: Long): Pair<Int, Int> {
		val fileSize: Long = File(path).length()
		// An unreadable resolution falls back to 0 by 0.
		val (width: Int, height: Int) = ImageUtils.imageResolution(path) ?: (0 to 0)

		// Smaller targets relative to the source shrink the resolution more; a 1,000,000-byte file
		// with a 100,000-byte target meets the 0.08 threshold and is scaled to half.
		return when {
			byteSize >= fileSize * 0.25 -> width to height
			byteSize >= fileSize * 0.15 -> scaleResolution(0.75F, width, height)
			byteSize >= fileSize * 0.08 -> scaleResolution(0.50F, width, height)
			byteSize >= fileSize * 0.06 -> scaleResolution(0.40F, width, height)
			byteSize >= fileSize * 0.04 -> scaleResolution(0.30F, width, height)
			else -> scaleResolution(0.20F, width, height)
		}
	}
}
