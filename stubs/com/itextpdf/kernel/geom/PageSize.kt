// Stand-in for the iText 7 calls of ConvertImage (iText is AGPL, not to be used): the same classes
// and members, writing the PDF through Apache PDFBox. As in iText's layout, the document keeps
// 36 pt margins; each added image starts a page of the document's page size and is scaled down
// when it would not fit inside the margins.
package com.itextpdf.kernel.geom

class PageSize(val width: Float, val height: Float) {
    companion object {
        @JvmField
        val A3 = PageSize(842F, 1191F)
    }
}
