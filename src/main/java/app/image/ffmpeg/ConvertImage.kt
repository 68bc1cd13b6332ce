/*
 * Converts the first input image to the format named by the extensions option, while pdf builds
 * one document from all paths. The qscale option becomes a fraction q, which each branch scales
 * into its own encoder quality. PNG is reduced to an 8-bit palette through FFmpeg filters, webp
 * and jpg use FFmpeg quality flags, and heic is encoded from a bitmap with HeifCoder. For pdf,
 * every image is rescaled by FFmpeg, loaded as an EXIF-oriented bitmap through loadOrientedBitmap
 * and embedded as JPEG.
 */
package app.image.ffmpeg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import androidx.work.Data
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import com.radzivon.bartoshyk.avif.coder.HeifCoder
import com.radzivon.bartoshyk.avif.coder.HeifQualityArg
import imageutil.ImageUtils
import workdata.getIntOrNull
import workdata.requireString
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

object ConvertImage : ImageProcessor() {
	override suspend operator fun invoke(
		context: Context,
		paths: List<String>, options: Data,
		pathContext: File
	): String {
		val quality: Int? = options.getIntOrNull("qscale")
		// Setting q depending on quality setting or hardcode
		val q: Float = when {
			// For example, qscale 8 gives q = 1 - 0.25 = 0.75, and qscale 0 gives full quality 1.
			quality != null -> 1 - (quality / 32F)
			else -> 1F
		}
		val extensions: String =
			options.requireString("extensions")
		val outputPath: String =
			generateOutputPath(pathContext, extensions)
		val path: String = paths.first()

		// All FFmpeg-based extensions start with these arguments
		val commands: MutableList<String> = mutableListOf(
			"-i", path
		)

		return when(extensions) {
			"pdf" -> {
				val resolutions = mutableListOf<Pair<Int, Int>>()

				paths.forEach {
					// Images whose resolution cannot be read are skipped.
					val resolution = ImageUtils.imageResolution(it) ?: return@forEach
					resolutions.add(resolution)
				}

				// Only portrait images, taller than wide, decide the page size; with none, the
				// page is A3.
				val filteredResolution = resolutions.filter {
					it.second > it.first
				}

				val pageSize: PageSize = when {
					filteredResolution.isEmpty() -> PageSize.A3
					else -> {
						// Width and height are maxima taken separately, so they may come from
						// different images.
						PageSize(
							filteredResolution.maxOf(Pair<Int, Int>::first).toFloat(),
							filteredResolution.maxOf(Pair<Int, Int>::second).toFloat()
						)
					}
				}

				val bitmaps = mutableListOf<Bitmap>()

				paths.forEach {
					val ppmPath: String = generateOutputPath(
						pathContext, "jpg"
					)
					// Scale to 72 points less than the page height
					val size: Int = pageSize.height
						.roundToInt()
						.minus(72)
					// A width of -1 lets FFmpeg keep the aspect ratio from the fixed height; a
					// 1000-point page height gives 928 pixels.
					val outputPath: String =
						executeFFmpeg(listOf("-i", it, "-vf", "scale='-1:$size'"), ppmPath)
					val bitmap: Bitmap =
						loadOrientedBitmap(outputPath)
					bitmaps.add(bitmap)

					// The bitmap already holds the pixels, so the temporary jpg can go.
					File(outputPath).delete()
				}

				PdfDocument(PdfWriter(outputPath)).use { pdfDocument ->
					Document(pdfDocument, pageSize).use { document: Document ->
						if(options.getBoolean(
								"is_combined",
								false
							)
						) {
							// Every bitmap becomes one JPEG image in the document and is recycled
							// right after it is added.
							bitmaps.forEach { bitmap: Bitmap ->
								document.add(
									Image(
										PdfImageXObject(
											ImageDataFactory.create(
												ByteArrayOutputStream().apply {
													bitmap.compress(
														Bitmap.CompressFormat.JPEG,
														(100 * q).roundToInt(),
														this
													)
												}.toByteArray()
											)
										)
									)
								)
								bitmap.recycle()
							}
						} else {
							// Only the first bitmap is written when images are not combined.
							val bitmap: Bitmap = bitmaps.first()
							ByteArrayOutputStream().let {
								bitmap.compress(
									Bitmap.CompressFormat.JPEG,
									(q * 100).roundToInt(),
									it
								)
								document.add(
									Image(ImageDataFactory.create(it.toByteArray()))
								)
							}
							bitmap.recycle()
						}
					}
				}

				outputPath
			}
			"png" -> {
				// Factor is determined from the quality setting
				val factor: Float = when(quality) {
					// Only qscale 15 and 7 shrink the image; every other value keeps full size.
					15 -> 0.5F
					7 -> 0.75F
					else -> 1F
				}
				// Halving, truncating and doubling keeps dimensions even: width 1001 at factor 0.5
				// gives 500.
				val resolutionFilter: String =
					if(factor < 0.999F)
						"scale=trunc(iw*$factor/2)*2:trunc(ih*$factor/2)*2,"
					else ""

				// The stream is split so one copy builds a 256-colour palette that is then applied
				// to the other copy, with one palette slot reserved for transparency.
				val opt8bit: String = "split[a][b];" +
					"[a]palettegen=max_colors=256:stats_mode=full:reserve_transparent=1[p];[b][p]paletteuse=dither=floyd_steinberg:diff_mode=rectangle:alpha_threshold=128"

				commands += listOf("-vf", resolutionFilter + opt8bit, "-pix_fmt", "pal8", "-compression_level", "9", "-pred", "mixed", "-frames:v", "1")
				executeFFmpeg(commands, outputPath)
			}
			"webp" -> {
				// For example, q 0.75 gives 90 × 0.75 = 67.5, which rounds to 68.
				commands += listOf("-c:v", "libwebp", "-q:v", "${(90 * q).roundToInt()}")
				executeFFmpeg(commands, outputPath)
			}
			"heic" -> {
				val bitmap: Bitmap =
					loadOrientedBitmap(path)

				val heifCoder = HeifCoder()
				val byteArray: ByteArray = heifCoder.encodeHeic(
					bitmap,
					quality = HeifQualityArg.Quality((80 * q).roundToInt())
				)

				FileOutputStream(File(outputPath)).use {
					it.write(byteArray)
				}

				bitmap.recycle()
				outputPath
			}
			"jpg" -> {
				// q 1 caps qmax at 4, while q 0.75 raises it to 12, allowing coarser quantisation.
				commands += listOf("-qmin", "1", "-qmax", "${(4 + ((1 - q) * 32)).roundToInt()}")
				executeFFmpeg(commands, outputPath)
			}
			else -> executeFFmpeg(commands, outputPath)
		}
	}

	/**
	 * Loads the bitmap at [input], rotated according to its EXIF orientation.
	 */
	fun loadOrientedBitmap(input: String): Bitmap {
		val exifInterface =
			ExifInterface(input)
		// A missing orientation tag reads as -1 and falls to no rotation.
		val orientation: Int = exifInterface.getAttributeInt(
			ExifInterface.TAG_ORIENTATION, -1
		)

		// Only 90, 180 and 270 degree rotations are applied; other orientations decode as stored.
		val degrees: Int = when(orientation) {
			ExifInterface.ORIENTATION_ROTATE_90 -> 90
			ExifInterface.ORIENTATION_ROTATE_180 -> 180
			ExifInterface.ORIENTATION_ROTATE_270 -> 270
			else -> 0
		}
		// Copying gives a mutable ARGB_8888 bitmap, matching the rotated path's output.
		if(degrees == 0) return BitmapFactory.decodeFile(input)
			.copy(Bitmap.Config.ARGB_8888, true)

		val matrix = Matrix().apply {
			postRotate(degrees.toFloat())
		}

		return BitmapFactory.decodeFile(input)
			.let {
				val bitmap: Bitmap = Bitmap.createBitmap(
					it,
					0,
					0,
					it.width,
					it.height,
					matrix,
					true
				).copy(Bitmap.Config.ARGB_8888, true)

				// The decoded original is recycled once the rotated copy exists, so only the copy
				// is returned.
				it.recycle()
				bitmap
			}
	}
}
