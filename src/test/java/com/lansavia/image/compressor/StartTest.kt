/*
 * Checks that a first launch shows the intro, whose continue steps pass a screen mentioning AI
 * enhance and land on MainActivity with the paywall open and all four Home buttons present. A
 * restart in the same process then opens MainActivity directly, so the finished intro is
 * remembered.
 */
package com.lansavia.image.compressor

import device.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunGoesThroughTheIntroToHomeAndLaterStartsAtHome() {
        val device = Device()
        val first = device.start()
        assertTrue(first, first.contains("IntroActivity") && first.contains("#continue"))
        val second = device.tap("#continue")
        assertTrue(second, second.contains("AI enhance"))
        val home = device.tap("Continue")
        assertTrue(home, home.contains("MainActivity") && home.contains("Paywall (stand-in)"))
        listOf("#compress_button", "#advanced_compress_button", "#edit_button", "#convert_button")
            .forEach { assertTrue(home, home.contains(it)) }
        val again = device.restart()
        assertTrue(again, again.contains("MainActivity") && again.contains("#compress_button"))
    }
}
