package compress.photo

import android.graphics.Bitmap
import device.Device
import java.io.File
import kotlin.random.Random

/** The steps from the start to the Compress screen with two photos of [media] selected. */
object CompressSteps {
    /** A JPEG of random pixels saved at full quality, so compressing makes it smaller. */
    fun photo(media: File, name: String, width: Int = 320, height: Int = 240): File = File(media, "Camera/$name").apply {
        parentFile!!.mkdirs()
        val random = Random(name.hashCode())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(IntArray(width * height) { random.nextInt() or 0xFF000000.toInt() }, 0, width, 0, 0, width, height)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** Returns the Compress screen (its guide dismissed). */
    fun toCompressScreen(device: Device): String {
        device.startAtHome()
        device.tap("#compress_button")
        device.waitMs(300)
        device.tap("a.jpg")
        device.tap("b.jpg")
        device.tap("#continue")
        device.waitMs(500)
        device.waitFor { it.contains("\"Choose a size\"") }
        device.tap("Choose a size")
        return device.waitFor { !it.contains("compose window:") }
    }
}
