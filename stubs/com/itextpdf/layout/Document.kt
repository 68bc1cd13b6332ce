// Stand-in for iText's layout Document and Image (see com/itextpdf/kernel/geom/PageSize.kt).
package com.itextpdf.layout

import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.layout.element.Image
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.Closeable

class Document(private val pdfDocument: PdfDocument, private val pageSize: PageSize) : Closeable {
    private val margin = 36F

    fun add(image: Image): Document {
        val document = pdfDocument.document
        val page = PDPage(PDRectangle(pageSize.width, pageSize.height)).also(document::addPage)
        val xObject = PDImageXObject.createFromByteArray(document, image.imageData.bytes, null)
        val scale = minOf(
            1F,
            (pageSize.width - 2 * margin) / xObject.width,
            (pageSize.height - 2 * margin) / xObject.height,
        )
        val width = xObject.width * scale
        val height = xObject.height * scale
        PDPageContentStream(document, page).use {
            it.drawImage(xObject, margin, pageSize.height - margin - height, width, height)
        }
        return this
    }

    override fun close() = pdfDocument.close()
}
