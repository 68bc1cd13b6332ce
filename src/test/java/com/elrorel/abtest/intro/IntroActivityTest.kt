/*
 * Checks the View-based intro that the onboarding_layout_variant value selects; the value is set
 * as a system property before each test and cleared after. One test walks Next through three
 * slides and checks that Back returns one slide and that the step dot follows. The last Next must
 * land on MainActivity with the paywall opened from source 3. The other test sets the pager to its
 * fourth page directly, as a swipe would, and expects the same landing.
 */
package com.elrorel.abtest.intro

import device.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The View intro, which the remote config's non-default onboarding_layout_variant picks. */
@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val variant = "premiumhelper.config.onboarding_layout_variant"

    @Before fun pickTheViewIntro() { System.setProperty(variant, "ab") }

    @After fun reset() { System.clearProperty(variant) }

    /** Index of the selected step dot (the dots are the id-less images). */
    private fun dot(screen: String) =
        screen.lines().filter { it.trim().startsWith("[Image]") && "#" !in it }.indexOfFirst { it.endsWith("selected") }

    /**
     * Next is followed by a 500 ms wait so the slide change has settled before the screen is read.
     */
    private fun Device.next() = tap("Next").let { waitMs(500) }

    @Test
    fun nextWalksTheSlidesBackReturnsOneAndTheLastOpensThePaywallThenHome() {
        val device = Device()
        val first = device.start()
        assertTrue(first, "abtest.intro.IntroActivity" in first && "Intro title 1" in first)
        assertEquals(first, 0, dot(first))
        val second = device.next()
        assertTrue(second, "Intro title 2" in second)
        assertEquals(second, 1, dot(second))
        val back = device.back().let { device.waitMs(500) }
        assertTrue(back, "Intro title 1" in back && dot(back) == 0)
        device.next()
        val third = device.next()
        assertTrue(third, "Intro title 3" in third && dot(third) == 2)
        val home = device.next()
        assertTrue(home, "MainActivity" in home && "Paywall (stand-in), source 3" in home && "#compress_button" in home)
    }

    @Test
    fun swipingFromTheLastSlideOntoThePremiumPageOpensThePaywall() {
        val device = Device()
        device.start()
        device.next()
        device.next()
        // A swipe: the pager moves on by itself, not through the button.
        (device.activity as IntroActivity).vpIntro.currentItem = 3
        val home = device.waitMs(1000)
        assertTrue(home, "MainActivity" in home && "Paywall (stand-in), source 3" in home)
    }
}
