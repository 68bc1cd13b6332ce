/*
 * Drives the app end to end under Robolectric, with native graphics on a phone-sized screen. Two
 * generated 640x480 JPEGs go through the advanced flow as a premium user, and the chosen options
 * are checked on screen. The outputs are then probed with the external ffprobe tool. A temporary
 * media folder holds the inputs and is removed after each test.
 */
package advanced

import com.zipoapps.premiumhelper.PremiumHelper
import compress.photo.CompressSteps
import device.Device
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A paid user runs Advanced on two photos at 25 %, WEBP, quality 50: progress, then the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AdvancedCompressTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own folder.
     */
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    /** The codec and pixel size ffprobe reads from [file], e.g. "webp,160,120". */
    private fun probe(file: File): String = ProcessBuilder(
        "ffprobe", "-v", "error", "-show_entries", "stream=codec_name,width,height", "-of", "csv=p=0", file.path,
    ).start().inputStream.bufferedReader().readText().trim()

    @Test
    fun aPaidUserCompressesTwoPhotosToTheChosenResolutionFormatAndQuality() {
        CompressSteps.photo(media, "a.jpg", 640, 480)
        CompressSteps.photo(media, "b.jpg", 640, 480)
        val device = Device(media)
        device.startAtHome()
        // Test code alone may make the user premium.
        @Suppress("UNCHECKED_CAST")
        val preferences = PremiumHelper.getInstance().preferences
        // Sets the private activePurchase flow to true to make the user premium. The 100 ms wait
        // gives collectors time to see the change.
        val field = preferences.javaClass.getDeclaredField("activePurchase").apply { isAccessible = true }
        (field.get(preferences) as MutableStateFlow<Boolean>).value = true
        device.waitMs(100)

        device.tap("#advanced_compress_button")
        device.waitFor { it.contains("\"b.jpg\"") }
        device.tap("a.jpg")
        device.tap("b.jpg")
        device.tap("#continue")
        val screen = device.waitFor { it.contains("\"Resolution\"") }
        // These are the defaults before any choice: 50% resolution and the JPG format are
        // selected.
        assertTrue(screen, screen.contains("\"50%\" clickable selected") && screen.contains("\"JPG\" clickable selected"))
        device.tap("25%")
        device.tap("WEBP")
        val chosen = device.type("Level", "50")
        // Typing 50 into the level field is expected to move the bar as well, showing
        // progress=0.5/1.0.
        assertTrue(chosen, chosen.contains("\"25%\" clickable selected") && chosen.contains("\"WEBP\" clickable selected") &&
            chosen.contains("\"Level\" edit=\"50\"") && chosen.contains("progress=0.5/1.0"))

        device.tap("#compress")
        val result = device.waitFor(30000) { it.contains("\"Saved ") }
        assertTrue(result, result.contains("#result_screen"))
        val outputs = device.outputDirs.flatMap { dir -> dir.walk().filter { it.isFile }.toList() }
        assertEquals(outputs.toString(), setOf("a.webp", "b.webp"), outputs.map { it.name }.toSet())
        // 640x480 at 25% gives 160x120, so each file must be WEBP at that size.
        outputs.forEach { assertEquals(it.name, "webp,160,120", probe(it)) }
    }
}
