/*
 * Walks through the intro, denies the media permission, opens Settings from the menu and switches
 * the language from English to German. The check waits until the activity's reported locale
 * becomes de with Deutsch selected. A restart in the same process must keep that locale, which
 * shows the choice is stored rather than held only by the running activity.
 */
package com.lansavia.image.compressor

import device.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @Test
    fun choosingALanguageStoresItAndRecreatesTheActivityUnderItsLocale() {
        val device = Device()
        device.start()
        device.tap("#continue")
        device.tap("Continue")
        device.deny()
        device.tap("Menu")
        val settings = device.tap("Settings")
        listOf("\"Language\" \"English\"", "Manage subscriptions", "Privacy policy", "Terms of service", "Version 1.0")
            .forEach { assertTrue(settings, settings.contains(it)) }
        val languages = device.tap("Language")
        assertTrue(languages, languages.contains("\"English\" clickable selected") && languages.contains("locale=en"))
        device.tap("Deutsch")
        val recreated = device.waitFor { it.contains("MainActivity locale=de") && it.contains("\"Deutsch\" clickable selected") }
        assertTrue(recreated, recreated.contains("MainActivity locale=de") && recreated.contains("\"Deutsch\" clickable selected"))
        val again = device.restart()
        assertTrue(again, again.contains("MainActivity locale=de"))
    }
}
