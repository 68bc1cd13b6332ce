/*
 * Drives the app through Device to check the result preview pager. Two saved results open as "1/2"
 * and "2/2", a pager scroll moves between them, and Share emits a chooser that wraps an
 * ACTION_SEND of the shown file as a content URI. The test then writes a two-page PDF with PDFBox
 * and records it as a further result. It checks, by counting pixels in screenshots, that both
 * pages render in the pager, first on opening and again after leaving and reopening it.
 */
package app.lambdas

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import app.convert.PhotoTool
import app.convert.RevisionEntity
import app.evteno.saveResult
import app.evteno.saveTwoResults
import device.Device
import java.io.File
import java.util.UUID
import kotlinx.datetime.LocalDateTime
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Home's latest result opens the preview pager; a swipe shows the next result; share sends its file.
 * A PDF result's pager draws its pages.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ShowcaseTest {
    @Test
    fun aLatestResultOpensThePagerThatSwipesAndShares() {
        val device = Device()
        device.startAtHome()
        // The results are saved before the restart so Home reads them at launch; the first pager
        // page is expected to show new.jpg and the second old.jpg.
        saveTwoResults(device)
        device.restart()
        device.waitMs(500)
        // #revision_0 is the first entry of Home's result list; the counter text "1/2" is matched
        // in the screen dump.
        device.tap("#revision_0")
        val first = device.waitMs(500)
        assertTrue(first, first.contains("1/2") && first.contains("Image Compressor/new.jpg"))

        device.scroll("#showcase_pager")
        val second = device.waitMs(500)
        assertTrue(second, second.contains("2/2") && second.contains("Image Compressor/old.jpg"))

        device.tap("Share")
        // externalIntents keeps every Intent for other apps in order, so last() is the one Share
        // just started.
        val chooser = device.externalIntents.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual ACTION_SEND as its EXTRA_INTENT. The file travels in
        // EXTRA_STREAM as a content URI whose path must end in the public folder and file name.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals("com.lansavia.image.compressor.provider", stream.authority)
        assertTrue(stream.toString(), stream.path!!.endsWith("/Image Compressor/old.jpg"))

        // A newer PDF result of two short pages, red then blue, as Convert's "Combine into one PDF" records it.
        val pdf = File(device.app.filesDir, "pages.pdf")
        // Each page is 842 by 200 points and filled entirely in one colour, so the pager shows
        // solid red and solid blue areas that can be counted pixel by pixel.
        PDDocument().use { document ->
            for ((red, blue) in listOf(1f to 0f, 0f to 1f)) {
                val page = PDPage(PDRectangle(842f, 200f)).also(document::addPage)
                PDPageContentStream(document, page).use {
                    it.setNonStrokingColor(red, 0f, blue)
                    it.addRect(0f, 0f, 842f, 200f)
                    it.fill()
                }
            }
            document.save(pdf)
        }
        // The entity repeats the PDF's path, name and length for both file slots and 842x200 for
        // both sizes. Its timestamp must place it ahead of the two earlier results, because the
        // pager is expected to open on it as "1/3".
        saveResult(device, RevisionEntity(0, PhotoTool.ConvertFileFormat, "application/pdf", pdf.path, pdf.name, pdf.length(),
            842, 200, 842, 200, pdf.length(), pdf.path, UUID.randomUUID(), true, LocalDateTime(2026, 1, 3, 10, 0)))
        // The restart makes Home load the list again, so the newly saved result appears as
        // #revision_0.
        device.restart()
        device.waitMs(500)
        device.tap("#revision_0")
        val pdfPage = device.waitMs(1000)
        assertTrue(pdfPage, pdfPage.contains("1/3") && pdfPage.contains("pages.pdf"))
        // The loader fades each page in (200 ms of real time from its first drawing): shots until both are whole.
        fun bothPagesDrawn() = (1..10).any {
            // shot returns "path WxH", so substringBefore(' ') keeps the path to decode.
            val shot = BitmapFactory.decodeFile(device.shot(File(device.app.cacheDir, "pdf.png")).substringBefore(' '))
            // Every pixel is read so that exact matches can be counted. A page still fading in
            // blends with the background and no longer equals Color.RED or Color.BLUE, so only
            // whole pages reach 5000 of either colour. Each miss waits 300 ms, for up to ten
            // tries.
            val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
            (pixels.count { it == Color.RED } > 5000 && pixels.count { it == Color.BLUE } > 5000).also { if (!it) device.waitMs(300) }
        }
        assertTrue("both pages drawn, each its own", bothPagesDrawn())
        // Back leaves the pager and the tap reopens it, so the second check sees the pages drawn
        // again.
        device.back()
        device.tap("#revision_0")
        assertTrue("again, from the loader's memory cache", bothPagesDrawn())
        // The counter moving to "2/3" shows that the PDF takes one pager page among the three
        // results, not one page for each PDF page.
        device.scroll("#showcase_pager")
        assertTrue(device.waitMs(500).contains("2/3"))
    }
}
