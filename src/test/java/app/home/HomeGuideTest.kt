/*
 * Starts at Home, checks that the guide overlay opens, dismisses it by tapping its text, then
 * restarts to check that neither the guide nor a permission request comes back.
 */
package app.home

import device.Device
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's first-time guide: after the media permission, shown once, until a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HomeGuideTest {
    @Test
    fun guideShowsOverHomeAfterThePermissionAndATapEndsItForGood() {
        val device = Device()
        device.startAtHome()
        // 600 ms gives the guide time to open; its window shows in the dump as "compose window:".
        val guide = device.waitMs(600)
        assertTrue(guide, guide.contains("compose window:") && guide.contains("Tap a tool to start"))

        device.tap("Tap a tool to start")
        val dismissed = device.waitFor { !it.contains("compose window:") }
        assertFalse(dismissed, dismissed.contains("Tap a tool to start"))

        device.restart()
        val again = device.waitMs(800)
        assertTrue(again, again.contains("#compress_button") && !again.contains("permission request"))
        assertFalse(again, again.contains("Tap a tool to start"))
    }
}
