// Stand-in for iText's image data (see com/itextpdf/kernel/geom/PageSize.kt): the encoded image bytes.
package com.itextpdf.io.image

class ImageData internal constructor(val bytes: ByteArray)

object ImageDataFactory {
    fun create(bytes: ByteArray): ImageData = ImageData(bytes)
}
