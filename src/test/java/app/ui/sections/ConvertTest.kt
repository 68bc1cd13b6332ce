/*
 * Drives Home's convert flow on two solid-colour JPEGs placed in a temporary media folder. One
 * pass converts them to PNG, and a second pass after a restart converts them into one combined
 * PDF. Outputs are found by extension under the device's output folders and polled for, because
 * the work saves them in the background. The PNGs are checked by their first signature bytes and
 * the PDF by its page count.
 */
package app.ui.sections

import android.graphics.Bitmap
import android.graphics.Color
import device.Device
import java.io.File
import java.nio.file.Files
import org.apache.pdfbox.Loader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home -> Convert -> two picked images -> a format -> Continue: the work saves the converted files. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ConvertTest {
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    private fun image(name: String, color: Int) = File(media, "Camera/$name").apply {
        parentFile!!.mkdirs()
        // Small 64x48 solid images keep decoding and conversion fast; the colour only tells a from
        // b.
        outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun Device.outputs(extension: String) = outputDirs.flatMap { it.walk().filter { f -> f.extension == extension }.toList() }

    /** Runs the device until the work has saved [count] files of [extension] (up to a minute). */
    private fun Device.awaitOutputs(extension: String, count: Int): List<File> {
        // Polls every 500 ms for at most 120 rounds, about a minute. The final call returns
        // whatever exists, so the caller's assertion reports any shortfall.
        repeat(120) { if (outputs(extension).size >= count) return outputs(extension); waitMs(500) }
        return outputs(extension)
    }

    private fun Device.convertTwoImages(vararg choices: String) {
        tap("#convert_button")
        (1..50).firstOrNull { waitMs(200).contains("\"b.jpg\"") } // the picker loads in the background
        tap("a.jpg")
        tap("b.jpg")
        val screen = tap("#continue")
        // The format screen must count the two images and preselect JPG before any choice is
        // tapped.
        assertTrue(screen, screen.contains("\"2 images, ") && screen.contains("\"JPG\" clickable selected"))
        choices.forEach { tap(it) }
        tap("#continue")
    }

    @Test
    fun convertsTwoImagesToPngsThenCombinesThemIntoOnePdf() {
        image("a.jpg", Color.RED)
        image("b.jpg", Color.BLUE)
        val device = Device(media)
        device.startAtHome()

        device.convertTwoImages("PNG")
        val pngs = device.awaitOutputs("png", 2)
        assertEquals(pngs.toString(), setOf("a.png", "b.png"), pngs.map { it.name }.toSet())
        // A PNG file begins with byte 0x89 followed by 'P', so this shows the outputs hold PNG
        // data rather than renamed JPEGs.
        pngs.forEach { assertEquals(listOf(0x89.toByte(), 'P'.code.toByte()), it.readBytes().take(2)) }

        device.restart()
        device.convertTwoImages("PDF", "Combine into one PDF")
        val pdf = device.awaitOutputs("pdf", 1).single()
        // The extra second lets any second PDF appear before the check that only the combined one
        // was written.
        device.waitMs(1000)
        assertEquals(listOf(pdf), device.outputs("pdf"))
        Loader.loadPDF(pdf).use { assertEquals(2, it.numberOfPages) }
    }
}
