package device

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.awt.Color
import java.awt.image.BufferedImage
import kotlin.math.roundToInt
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the device's PDF renderer (Android's native pdfium, which Robolectric can't run on the JVM):
 * a Robolectric shadow of [PdfRenderer] with only what the app calls. It reads the descriptor's file and
 * renders pages through Apache PDFBox. Registered for the device and the tests in robolectric.properties.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    internal lateinit var document: PDDocument

    /** Takes over [input] as Android's renderer does; the file is read at once and the descriptor closed. */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        document = Loader.loadPDF(ParcelFileDescriptor.AutoCloseInputStream(input).use { it.readBytes() })
    }

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, realRenderer), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation
    protected fun close() = document.close()
}

/** [PdfRenderer.Page] for [ShadowPdfRenderer]: size in points, drawn through PDFBox. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var renderer: ShadowPdfRenderer
    private var index = 0

    @Implementation
    protected fun __constructor__(owner: PdfRenderer, index: Int) {
        renderer = Shadow.extract(owner)
        this.index = index
    }

    private val box get() = renderer.document.getPage(index).cropBox

    @Implementation
    protected fun getWidth(): Int = box.width.roundToInt()

    @Implementation
    protected fun getHeight(): Int = box.height.roundToInt()

    /** With no clip and no transform (all the app asks), the page is scaled to the whole bitmap, over what it holds. */
    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        val width = destination.width
        val height = destination.height
        val pixels = IntArray(width * height).also { destination.getPixels(it, 0, width, 0, 0, width, height) }
        // PDFBox clears the page's area with the background colour first: the page is drawn on its own, then over the bitmap.
        val page = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        page.createGraphics().apply { background = Color(0, 0, 0, 0) }.also {
            PDFRenderer(renderer.document).renderPageToGraphics(index, it, width / box.width, height / box.height)
        }.dispose()
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, width, height, pixels, 0, width) }
        image.createGraphics().apply { drawImage(page, 0, 0, null) }.dispose()
        destination.setPixels(image.getRGB(0, 0, width, height, pixels, 0, width), 0, width, 0, 0, width, height)
    }

    @Implementation
    protected fun close() = Unit
}
