/*
 * Stores two compress runs from different days, restarts, and checks the See all list's grouping
 * and order and the pager a tap opens.
 */
package app.evteno

import device.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home -> See all: both runs under their day, newest first; a tap opens the preview at that result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class EvteNoTest {
    @Test
    fun historyListsRunsUnderTheirDayNewestFirstAndATapOpensThePager() {
        val device = Device()
        device.startAtHome()
        saveTwoResults(device)
        device.restart()
        device.waitMs(500)
        device.tap("See all")
        val history = device.waitMs(500)
        // Each label's index in the dump must exist and rise in this order: the later day's
        // heading, its file, the earlier day's heading, its file.
        val order = listOf("Jan 2, 2026", "new.jpg", "Jan 1, 2026", "old.jpg").map { history.indexOf(it) }
        assertTrue(history, order.all { it >= 0 } && order == order.sorted())

        device.tap("old.jpg")
        val pager = device.waitMs(500)
        // old.jpg is the older run, so with newest first the pager opens at 2/2.
        assertTrue(pager, pager.contains("2/2") && pager.contains("/Pictures/Image Compressor/old.jpg"))
    }
}
