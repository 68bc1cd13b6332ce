/*
 * Closed set of output formats, each carrying the lower-case file suffix it writes; label returns
 * that suffix as is, while each toString override gives an upper-case name instead.
 */
package app.convert

sealed class ImageFormat(val extension: String) {

    /** The name the tools show (the suffix; they upper-case it). */
    val label: String get() = extension

    data object Png : ImageFormat("png") {
        override fun toString() = "PNG"
    }

    data object Jpeg : ImageFormat("jpeg") {
        override fun toString() = "JPEG"
    }

    data object Jpg : ImageFormat("jpg") {
        override fun toString() = "JPG"
    }

    /**
     * The only case holding data, so two Pdf values are equal only when their strategies match;
     * the extension stays "pdf" either way.
     */
    data class Pdf(val strategy: PdfStrategy = PdfStrategy.Separated) : ImageFormat("pdf") {
        override fun toString() = "PDF(strategy=$strategy)"
    }

    data object Webp : ImageFormat("webp") {
        override fun toString() = "WEBP"
    }

    data object Heic : ImageFormat("heic") {
        override fun toString() = "HEIC"
    }
}
