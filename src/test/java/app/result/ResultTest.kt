/*
 * Checks the compress flow end to end on two random-pixel JPEGs in a temporary media folder that
 * Device serves through its MediaStore provider. After the preset is tapped, the test waits first
 * for progress or the result screen and then for the "Saved" summary. It checks that there are two
 * result items and that each output found under the device's output folders is smaller than its
 * original. It also checks that Share all sends both files in one ACTION_SEND_MULTIPLE.
 */
package app.result

import android.content.Intent
import android.net.Uri
import compress.photo.CompressSteps
import device.Device
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Compress two photos with a preset: progress, then the result with both smaller, shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ResultTest {
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    @Test
    fun aPresetCompressesBothPhotosAndTheResultSharesThem() {
        val a = CompressSteps.photo(media, "a.jpg")
        val b = CompressSteps.photo(media, "b.jpg")
        val device = Device(media)
        CompressSteps.toCompressScreen(device)
        device.tap("Small Smallest files")
        device.tap("Compress")
        // Either the "n/2" progress text or, if the work finishes within the first wait, the
        // result screen counts. The quote after /2 ties the match to the end of a quoted text in
        // the screen dump.
        val progress = device.waitFor { it.contains("/2\"") || it.contains("#result_screen") }
        assertTrue(progress, progress.contains("/2\"") || progress.contains("#result_screen"))

        // Compression runs as background work, so this polls for up to 20 seconds.
        val result = device.waitFor(20000) { it.contains("\"Saved ") }
        assertTrue(result, result.contains("#result_screen") && result.contains("\"Saved "))
        assertEquals(result, 2, Regex("#result_item").findAll(result).count())
        val outputs = device.outputDirs.flatMap { dir -> dir.walk().filter { it.isFile }.toList() }
        for (original in listOf(a, b)) {
            // single() fails if no output, or more than one, has the original's name, so each
            // photo must be saved exactly once.
            val output = outputs.single { it.name == original.name }
            assertTrue("${output.length()} < ${original.length()}", output.length() < original.length())
        }

        device.tap("#share_all")
        val chooser = device.externalIntents.last()
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
    }
}
