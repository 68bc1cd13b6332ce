package app.compose

import android.graphics.Bitmap
import android.graphics.Color
import device.Device
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The picker from Home, on a device whose MediaStore holds 3 JPEGs and 1 PNG in two folders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerTest {
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    private fun image(path: String, format: Bitmap.CompressFormat, color: Int) = File(media, path).apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(format, 90, it) }
    }

    private fun cards(screen: String) = Regex("\"([^\"\n]+)\"[^\n]*#image_card").findAll(screen).map { it.groupValues[1] }.toSet()

    @Test
    fun aDenialShowsTheRationaleThenAllowedItListsPicksAndContinuesToCompress() {
        val a = image("Camera/a.jpg", Bitmap.CompressFormat.JPEG, Color.RED)
        val b = image("Camera/b.jpg", Bitmap.CompressFormat.JPEG, Color.GREEN)
        image("Screens/c.jpg", Bitmap.CompressFormat.JPEG, Color.BLUE)
        image("Screens/d.png", Bitmap.CompressFormat.PNG, Color.WHITE)
        val device = Device(media)
        device.start()
        device.tap("#continue")
        device.tap("Continue")
        device.tap("#compress_button")
        device.deny() // Home's request, still open
        device.waitMs(400)
        val denied = device.deny()
        assertTrue(denied, denied.contains("#permission_rationale") && denied.contains("#allow_permission") && cards(denied).isEmpty())

        device.tap("Not now")
        device.allow() // Home asks again
        device.tap("#compress_button")
        val all = device.waitMs(300)
        assertEquals(all, setOf("a.jpg", "b.jpg", "c.jpg", "d.png"), cards(all))

        device.tap("Folders")
        val folders = device.waitMs(300)
        assertTrue(folders, folders.contains("\"Camera\" clickable") && folders.contains("\"Screens\" clickable"))
        device.tap("Camera")
        val camera = device.waitMs(500)
        assertEquals(camera, setOf("a.jpg", "b.jpg"), cards(camera))

        device.tap("a.jpg")
        val selected = device.tap("b.jpg")
        assertTrue(selected, selected.contains("\"2 selected\""))
        val compress = device.tap("#continue")
        val total = android.text.format.Formatter.formatFileSize(androidx.test.core.app.ApplicationProvider.getApplicationContext(), a.length() + b.length())
        assertTrue(compress, compress.contains("\"2 images, $total\"") && compress.contains("\"Image quality\""))

        device.tap("Got it") // the Compress screen's first-time guide
        device.waitMs(300)
        device.back()
        val paywall = device.tap("Select all")
        assertTrue(paywall, paywall.contains("Paywall (stand-in), source 1"))
    }
}
