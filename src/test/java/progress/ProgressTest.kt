/*
 * Drives the app through a test device: two photos are compressed, the progress screen is closed
 * and the cancel confirmed. The test then checks that the app is back on the compression settings,
 * and that no result or progress screen shows up during the next three seconds.
 */
package progress

import compress.photo.CompressSteps
import device.Device
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Closing the progress asks first; confirming cancels the work and returns without a result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ProgressTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own temporary folder, which
     * removeMedia deletes afterwards.
     */
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    @Test
    fun closeAsksThenCancelsAndReturnsWithoutAResult() {
        // Large photos, so the work is still running when it is cancelled.
        CompressSteps.photo(media, "a.jpg", 3000, 2000)
        CompressSteps.photo(media, "b.jpg", 3000, 2000)
        val device = Device(media)
        CompressSteps.toCompressScreen(device)
        val progress = device.tap("Compress")
        assertTrue(progress, progress.contains("#progress_screen"))

        val asked = device.tap("#close")
        assertTrue(asked, asked.contains("Cancel processing?"))
        val cancelled = device.tap("Cancel processing")
        assertTrue(cancelled, cancelled.contains("\"Image quality\"") && !cancelled.contains("#progress_screen"))

        // Waiting shows that the cancelled work does not finish later and open the result screen,
        // or bring the progress screen back.
        val later = device.waitMs(3000)
        assertFalse(later, later.contains("#result_screen") || later.contains("#progress_screen"))
    }
}
