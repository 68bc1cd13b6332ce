/*
 * Walks one app run through Home in order: onboarding and the permission, the convert card, the
 * share menu item, the premium-gated advanced compress card before and after the user is made
 * paid, and a stored result shown after a restart. setPaid flips the premium helper's private
 * purchase flag by reflection, and the result row goes straight into the app's file store.
 */
package app.home

import android.content.Intent
import app.convert.PhotoTool
import app.convert.RevisionEntity
import app.di.AppComponentImpl
import com.zipoapps.premiumhelper.PremiumHelper
import dagger.hilt.internal.GeneratedComponentManager
import device.Device
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.UUID

/** One app run per test class: Compose's frame clock does not outlive a Robolectric test. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HomeTest {
    /**
     * One Device for the class; every step below shares its app run.
     */
    private val device = Device()

    /** Test code alone may make the user premium. */
    @Suppress("UNCHECKED_CAST")
    private fun setPaid() {
        val preferences = PremiumHelper.getInstance().preferences
        // activePurchase is private, so reflection opens it; its MutableStateFlow is set to true
        // and the short wait lets the screen react.
        val field = preferences.javaClass.getDeclaredField("activePurchase").apply { isAccessible = true }
        (field.get(preferences) as MutableStateFlow<Boolean>).value = true
        device.waitMs(100)
    }

    @Test
    fun cardsOpenTheirToolBehindThePremiumGateAndTheMenuAndResultsWork() {
        device.start()
        device.tap("#continue")
        val home = device.tap("Continue")
        assertTrue(home, home.contains("permission request"))
        // With no stored results, allowing the permission must not show a first result card.
        assertFalse(device.allow().contains("#revision_0"))

        val picker = device.tap("#convert_button")
        assertTrue(picker, picker.contains("Select images"))
        device.back()

        device.tap("#menu_button")
        device.waitMs(500)
        device.tap("Share the app")
        // Share opens a chooser; the shared intent sits inside its EXTRA_INTENT, and that intent's
        // text ends with the app's package id.
        val shared = device.externalIntents.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.lansavia.image.compressor"))

        val free = device.tap("#advanced_compress_button")
        // Unpaid, the card opens the paywall over Home, whose compress button is still in the
        // dump.
        assertTrue(free, free.contains("Paywall (stand-in)") && free.contains("#compress_button"))
        setPaid()
        val paid = device.tap("#advanced_compress_button")
        assertTrue(paid, paid.contains("Select images"))

        val component = (device.app as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
        // The 20-byte file serves as both input and output path of the row; the row's recorded
        // sizes need not match it.
        val image = File(device.app.filesDir, "a.jpg").apply { writeBytes(ByteArray(20)) }.path
        runBlocking {
            component.fileStore.get().insertRevision(
                RevisionEntity(0, PhotoTool.CompressPhotos, "image/jpeg", image, "a.jpg", 10, 1, 1, 2, 2, 20,
                    image, UUID.randomUUID(), true, LocalDateTime(2026, 1, 1, 0, 0))
            )
        }
        // After the restart Home loads again and shows the inserted row as #revision_0 under
        // Latest results.
        device.restart()
        val withResult = device.waitMs(500)
        assertTrue(withResult, withResult.contains("#revision_0") && withResult.contains("Latest results"))
    }
}
