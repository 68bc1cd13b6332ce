// Stand-in for iText's image XObject (see com/itextpdf/kernel/geom/PageSize.kt).
package com.itextpdf.kernel.pdf.xobject

import com.itextpdf.io.image.ImageData

class PdfImageXObject(val imageData: ImageData)
