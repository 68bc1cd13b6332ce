package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home -> Edit -> one picked image -> crop 1:1 -> resize to 200 x 100, fit on a colour -> Process. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPhotoTest {
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    @Test
    fun aCroppedImageResizedToACustomSizeFitsOnItsColourBackground() {
        // 400 x 300: red left half, blue right half.
        File(media, "Camera/photo.jpg").apply { parentFile!!.mkdirs() }.outputStream().use { out ->
            val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
            for (x in 0 until 400) for (y in 0 until 300) bitmap.setPixel(x, y, if (x < 200) Color.RED else Color.BLUE)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
        }
        val device = Device(media)
        device.startAtHome()
        device.tap("#edit_button")
        device.waitFor { it.contains("\"photo.jpg\"") }
        device.tap("photo.jpg")
        device.tap("#continue")
        val editor = device.waitFor { it.contains("desc=\"photo.jpg\"") }
        assertTrue(editor, editor.contains("#edited_image") && editor.contains("\"400 × 300\"") && editor.contains("#process_button"))

        val crop = device.tap("Crop")
        assertTrue(crop, crop.contains("#crop_save") && crop.contains("\"1:1\""))
        device.tap("1:1")
        val back = device.tap("#crop_save")
        assertTrue(back, back.contains("#process_button") && !back.contains("#crop_save"))

        device.tap("Resize")
        device.tap("Custom width × height")
        device.tap("Keep aspect ratio")
        device.type("#width", "200")
        device.type("#height", "100")
        // The 1:1 crop does not have the 2:1 ratio of the new size: the fit strategy is asked, then its background.
        val strategy = device.tap("OK")
        assertTrue(strategy, strategy.contains("\"Fit with a background\"") && strategy.contains("\"Stretch\""))
        device.tap("Fit with a background")
        device.tap("Colour")
        val edited = device.tap("Save")
        assertTrue(edited, edited.contains("#edited_image") && !edited.contains("\"Colour\""))

        device.tap("#process_button")
        var output: File? = null
        for (i in 0 until 100) {
            output = device.outputDirs.flatMap { dir -> dir.walk().filter { it.isFile && it.name.endsWith(".jpg") }.toList() }.firstOrNull()
            if (output != null) break
            device.waitMs(200)
        }
        device.waitMs(500)
        val image = BitmapFactory.decodeFile(output!!.path)
        assertEquals(200, image.width)
        assertEquals(100, image.height)
        // The square crop (red | blue) is fitted in the middle 100 x 100 and white fills both sides (the
        // uncropped 4:3 image would reach from x = 33 to 167).
        assertEquals(Color.WHITE, near(image.getPixel(40, 50)))
        assertEquals(Color.RED, near(image.getPixel(75, 50)))
        assertEquals(Color.BLUE, near(image.getPixel(125, 50)))
        assertEquals(Color.WHITE, near(image.getPixel(160, 50)))
    }

    /** JPEG colours rounded to pure red, blue or white. */
    private fun near(c: Int) = Color.rgb(if (Color.red(c) > 128) 255 else 0, if (Color.green(c) > 128) 255 else 0, if (Color.blue(c) > 128) 255 else 0)
}
