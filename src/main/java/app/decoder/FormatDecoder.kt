package app.decoder

import android.graphics.drawable.BitmapDrawable
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import com.radzivon.bartoshyk.avif.coder.HeifCoder
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

/**
 * Decodes HEIF pictures (HEIC, as the worker's ConvertImage writes them, and AVIF) through avif-coder's
 * [HeifCoder], for the platform decoder does not read them everywhere.
 */
class FormatDecoder(
    private val source: ImageSource,
    private val options: Options,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        val bitmap = HeifCoder().decode(source.source().readByteArray())
        return DecodeResult(
            image = BitmapDrawable(options.context.resources, bitmap).asImage(),
            isSampled = false,
        )
    }

    class Factory : Decoder.Factory {

        override fun create(result: SourceFetchResult, options: Options, imageLoader: ImageLoader): Decoder? =
            if (isHeif(result.source.source())) FormatDecoder(result.source, options) else null

        /** An ISO box file ("ftyp" at offset 4) whose major brand is a HEIF or AVIF one. */
        private fun isHeif(source: BufferedSource): Boolean =
            source.rangeEquals(4, FTYP) && BRANDS.any { source.rangeEquals(8, it) }

        private companion object {
            val FTYP = "ftyp".encodeUtf8()
            val BRANDS = listOf("heic", "heix", "hevc", "hevx", "heim", "heis", "mif1", "msf1", "avif", "avis").map { it.encodeUtf8() }
        }
    }
}
