// Stand-in for iText's layout Image element (see com/itextpdf/kernel/geom/PageSize.kt).
package com.itextpdf.layout.element

import com.itextpdf.io.image.ImageData
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject

class Image(val imageData: ImageData) {
    constructor(xObject: PdfImageXObject) : this(xObject.imageData)
}
