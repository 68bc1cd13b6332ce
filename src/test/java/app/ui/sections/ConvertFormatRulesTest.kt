/*
 * Unit-tests the convert screen's selection rules without a device. It covers the offered format
 * list, how a tapped format resolves against the current choice, when a PDF may be combined, and
 * how tapping a compression level toggles it. A bare ImageFormat.Pdf() plays the screen's PDF
 * button. The expectations show that it stands for the separated strategy and keeps a combined
 * choice already made.
 */
package app.ui.sections

import app.convert.FileSize
import app.convert.ImageFormat
import app.convert.PdfStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which format, PDF strategy and compression a tap on the convert screen chooses. */
class ConvertFormatRulesTest {
    private val combined = ImageFormat.Pdf(PdfStrategy.Combined)

    @Test
    fun theScreenOffersJpgPngWebpAndSeparatePdfs() {
        assertEquals(listOf("JPG", "PNG", "WEBP", "PDF(strategy=Separated)"), convertFormats.map { it.toString() })
    }

    @Test
    fun aCombinedPdfIsThePdfChoiceAndTappingPdfKeepsItCombined() {
        assertTrue(ImageFormat.Pdf().isChoiceOf(combined))
        assertFalse(ImageFormat.Png.isChoiceOf(combined))
        assertEquals(combined, chooseFormat(ImageFormat.Pdf(), combined))
        assertEquals(ImageFormat.Pdf(PdfStrategy.Separated), chooseFormat(ImageFormat.Pdf(), ImageFormat.Png))
        assertEquals(ImageFormat.Jpg, chooseFormat(ImageFormat.Jpg, combined))
    }

    @Test
    fun onlyAPdfOfSeveralImagesCanBeCombined() {
        // Combining needs more than one image: two pass and one does not, and a WEBP does not
        // combine even with two.
        assertTrue(ImageFormat.Pdf().canCombine(2))
        assertFalse(ImageFormat.Pdf().canCombine(1))
        assertFalse(ImageFormat.Webp.canCombine(2))
    }

    @Test
    fun tappingTheChosenCompressionClearsIt() {
        // Tapping the level already chosen returns null, which clears it; any other level replaces
        // it.
        assertNull(chooseCompression(FileSize.MediumSize, FileSize.MediumSize))
        assertEquals(FileSize.SmallSize, chooseCompression(FileSize.SmallSize, FileSize.MediumSize))
    }
}
