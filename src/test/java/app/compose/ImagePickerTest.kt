/*
 * Drives the whole app through Device against a temporary media folder of real images: two
 * permission denials, then the picker's All and Folders views, a two-image pick on to the Compress
 * screen, and back to the picker. Each Device call returns a text dump of the screen, which the
 * test checks for quoted labels and #tags. The permission must be allowed before any card appears,
 * and the Compress guide must be dismissed before going back.
 */
package app.compose

import device.Device
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picker from Home, on a device whose MediaStore holds 3 JPEGs and 1 PNG in two folders. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    /**
     * Created per test instance and passed to Device as the media root; removeMedia deletes it
     * after each test.
     */
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    /** A real image file, made by ffmpeg (Coil under native graphics may crash a test JVM). */
    private fun image(path: String, color: String) = File(media, path).apply {
        parentFile!!.mkdirs()
        // ffmpeg writes one 64 x 48 frame of a flat colour, choosing JPEG or PNG from the file's
        // extension; waitFor blocks until it is written, before Device reads the folder.
        ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "color=$color:size=64x48", "-frames:v", "1", absolutePath)
            .inheritIO().start().waitFor()
    }

    /**
     * Keeps the quoted label of each dump line that goes on to #image_card, as a set, so a label
     * listed twice counts once.
     */
    private fun cards(screen: String) = Regex("\"([^\"\n]+)\"[^\n]*#image_card").findAll(screen).map { it.groupValues[1] }.toSet()

    @Test
    fun aDenialShowsTheRationaleThenAllowedItListsPicksAndContinuesToCompress() {
        val a = image("Camera/a.jpg", "red")
        val b = image("Camera/b.jpg", "green")
        image("Screens/c.jpg", "blue")
        image("Screens/d.png", "white")
        val device = Device(media)
        device.start()
        device.tap("#continue")
        device.tap("Continue")
        device.tap("#compress_button")
        device.deny() // Home's request, still open
        device.waitMs(400)
        // After the pause, this second denial's returned screen must show the rationale with its
        // allow button and no image cards.
        val denied = device.deny()
        assertTrue(denied, denied.contains("#permission_rationale") && denied.contains("#allow_permission") && cards(denied).isEmpty())

        device.tap("Not now")
        device.allow() // Home asks again
        device.tap("#compress_button")
        val all = device.waitFor { cards(it).size == 4 }
        assertEquals(all, setOf("a.jpg", "b.jpg", "c.jpg", "d.png"), cards(all))

        device.tap("Folders")
        val folders = device.waitFor { it.contains("\"Screens\" clickable") }
        assertTrue(folders, folders.contains("\"Camera\" clickable") && folders.contains("\"Screens\" clickable"))
        device.tap("Camera")
        val camera = device.waitFor { cards(it).size == 2 }
        assertEquals(camera, setOf("a.jpg", "b.jpg"), cards(camera))

        device.tap("a.jpg")
        val selected = device.tap("b.jpg")
        assertTrue(selected, selected.contains("\"2 selected\""))
        val compress = device.tap("#continue")
        // The expected text runs the platform's file-size formatter on the summed byte lengths of
        // a and b, so it holds whatever sizes ffmpeg produced.
        val total = android.text.format.Formatter.formatFileSize(androidx.test.core.app.ApplicationProvider.getApplicationContext(), a.length() + b.length())
        assertTrue(compress, compress.contains("\"2 images, $total\"") && compress.contains("\"Image quality\""))

        device.waitFor { it.contains("\"Choose a size\"") }
        device.tap("Choose a size") // the Compress screen's first-time guide
        device.waitFor { !it.contains("compose window:") } // its dismissal ends after a delay
        device.back()
        device.waitFor { it.contains("\"Select all\"") } // the picker lists again in the background
        // Select all must lead to the paywall, with source 1 in its text, rather than select the
        // images.
        val paywall = device.tap("Select all")
        assertTrue(paywall, paywall.contains("Paywall (stand-in), source 1"))
    }
}
