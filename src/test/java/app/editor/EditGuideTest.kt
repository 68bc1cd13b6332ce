/*
 * Starts at Home on a 360 x 760 dp screen and makes a 1:1 crop twice, before and after a restart,
 * to check that the editor's guide appears only the first time. The "compose window:" text in a
 * dump shows an overlay window is open.
 */
package app.editor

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

/** The editor's first-time guide: over Process once a first edit is made, until a tap, and never again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditGuideTest {
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    /**
     * Home -> Edit -> pick a.jpg -> Crop 1:1 -> save, then an 800 ms wait so the dump returned
     * includes the guide if it opens.
     */
    private fun cropInEditor(device: Device): String {
        device.tap("#edit_button")
        device.waitFor { it.contains("\"a.jpg\"") }
        device.tap("a.jpg")
        device.tap("#continue")
        device.waitFor { it.contains("#edited_image") }
        device.tap("Crop")
        device.tap("1:1")
        device.tap("#crop_save")
        return device.waitMs(800)
    }

    @Test
    fun theEditorsGuideShowsAfterTheFirstEditAndATapEndsItForGood() {
        // The picker has to list a.jpg, since cropInEditor waits for that label.
        CompressSteps.photo(media, "a.jpg")
        val device = Device(media)
        device.startAtHome()
        val guide = cropInEditor(device)
        assertTrue(guide, guide.contains("compose window:") && guide.contains("Tap Process to save the edited photos"))

        device.tap("Tap Process to save the edited photos")
        val dismissed = device.waitFor { !it.contains("compose window:") }
        assertFalse(dismissed, dismissed.contains("Tap Process to save the edited photos"))

        // The dismissal must hold across this restart, so whatever records it has to outlive the
        // running app.
        device.restart()
        device.waitMs(800)
        val again = cropInEditor(device)
        assertTrue(again, again.contains("#process_button"))
        assertFalse(again, again.contains("Tap Process to save the edited photos"))
    }
}
