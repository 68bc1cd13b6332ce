/*
 * Implements a Coil decoder that renders one page of a PDF file into a bitmap. The factory accepts
 * a source whose MIME type is application/pdf or whose bytes begin with the PDF header. decode
 * opens the file read-only and takes the page index from the request extras, defaulting to the
 * first page. It sizes the bitmap from the page dimensions times 0.45 times screen density,
 * adjusted by Coil's size multiplier, then paints it white and renders the page onto it. The page
 * and renderer are closed by use once the result is built.
 */
package pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.ui.PageExtraKey as pageKey
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.Decoder
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.size.Size
import logging.AppLog
import kotlin.math.roundToInt

class PdfDecoder(
    private val source: ImageSource,
    private val options: Options
) : Decoder {

    /**
     * Display density factor, for example 2.0 on a 320-dpi screen, used to turn page points into
     * pixels.
     */
    private val density = options.context.resources.displayMetrics.density

    override suspend fun decode(): DecodeResult {
        // PdfRenderer takes over this descriptor and closes it when the renderer is closed by use
        // below; if the renderer cannot be made, the descriptor is closed here.
        val fileDescriptor = ParcelFileDescriptor.open(source.file().toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
        runCatching { PdfRenderer(fileDescriptor) }.onFailure { fileDescriptor.close() }.getOrThrow().use { pdfRenderer ->
            val pageIndex = options.extras[pageKey]?.toInt() ?: 0
            AppLog.log(options.extras[pageKey].toString())
            AppLog.log(pageIndex.toString())
            // get relevant page
            if (pageIndex >= pdfRenderer.pageCount) {
                throw IllegalArgumentException("Page index $pageIndex is out of bounds for ${pdfRenderer.pageCount} pages")
            }


            pdfRenderer.openPage(pageIndex).use { page ->

                // compute scaling to fit request
                val srcWidth: Int = (page.width * 0.45f * density).roundToInt()
                val srcHeight: Int = (page.height * 0.45f * density).roundToInt()

                val size = options.size
                val scale = options.scale
                // Size.ORIGINAL keeps the natural size; other sizes go through resolveSize, so an
                // undefined side becomes Int.MIN_VALUE or Int.MAX_VALUE depending on scale.
                val dstWidth = if (size == Size.ORIGINAL) srcWidth else size.width.resolveSize(scale)
                val dstHeight = if (size == Size.ORIGINAL) srcHeight else size.height.resolveSize(scale)
                // The multiplier fits or fills the target. For example, 551x713 into 300x300 with
                // FIT takes the smaller of 300/551 and 300/713, about 0.42, and yields roughly
                // 232x300. If a product comes out NaN, that side of the bitmap falls back to 500
                // pixels.
                val multiplier = DecodeUtils.computeSizeMultiplier(
                    srcWidth = srcWidth,
                    srcHeight = srcHeight,
                    dstWidth = dstWidth,
                    dstHeight = dstHeight,
                    scale = options.scale
                )

                // render into bitmap
                val bitmap = Bitmap.createBitmap((srcWidth * multiplier).let { if (it.isNaN()) 500 else it.roundToInt() }, (srcHeight * multiplier).let { if(!it.isNaN()) it.roundToInt() else 500 }, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The white fill gives pages without their own background an opaque backdrop,
                // since rendering draws over the existing pixels.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                // With no clip and no transform, the renderer scales the page to cover the whole
                // bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                // Returning inside both use blocks closes the page and then the renderer, which
                // also closes the file descriptor.
                return DecodeResult(
                    image = BitmapDrawable(options.context.resources, bitmap).asImage(),
                    isSampled = true // always treat our render result as sampled
                )
            }
        }
    }

    /**
     * Returning null lets Coil try other decoders. A source is claimed when either the reported
     * MIME type matches or its first bytes equal the header, so a PDF with a generic MIME type is
     * still recognised.
     */
    class Factory() : Decoder.Factory {

        override fun create(
            result: SourceFetchResult,
            options: Options,
            imageLoader: ImageLoader
        ): Decoder? {
            val source = result.source
            return if (
                result.mimeType == "application/pdf"
                || source.source().rangeEquals(0, PdfHeader.header)
            ) {
                PdfDecoder(source, options)
            } else {
                null
            }
        }
    }
}
