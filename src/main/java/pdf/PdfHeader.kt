/*
 * Holds the PDF header string as UTF-8 bytes, for comparing against the start of a source.
 */
package pdf

import okio.ByteString.Companion.encodeUtf8

@Suppress("PrivatePropertyName")
object PdfHeader {
    val header = "%PDF".encodeUtf8()
}
