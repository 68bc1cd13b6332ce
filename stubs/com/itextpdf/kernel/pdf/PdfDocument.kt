// Stand-in for iText's PdfWriter/PdfDocument (see com/itextpdf/kernel/geom/PageSize.kt): a PDFBox
// document saved to the writer's file when closed.
package com.itextpdf.kernel.pdf

import org.apache.pdfbox.pdmodel.PDDocument
import java.io.Closeable
import java.io.File

class PdfWriter(val filename: String)

class PdfDocument(private val writer: PdfWriter) : Closeable {
    internal val document = PDDocument()
    private var closed = false

    override fun close() {
        if (closed) return
        closed = true
        document.use { it.save(File(writer.filename)) }
    }
}
