/*
 * Checks the custom size option on the compress screen for two random-pixel photos. A free user
 * gets the paywall and no size field. A premium user may save a size only when it reaches the
 * minimum derived from the photos' combined byte size. Premium is switched on by writing the
 * activePurchase flow through reflection, so the UI reacts without any purchase flow.
 */
package compress.photo

import com.zipoapps.premiumhelper.PremiumHelper
import device.Device
import java.nio.file.Files
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The custom size: locked for a free user; for a premium one it must reach 2 % of the photos' size. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CompressPhotoTest {
    private val media = Files.createTempDirectory("media").toFile()

    @After
    fun removeMedia() {
        media.deleteRecursively()
    }

    @Test
    fun theCustomSizeIsLockedForFreeUsersAndRefusedBelowTwoPercent() {
        val total = CompressSteps.photo(media, "a.jpg").length() + CompressSteps.photo(media, "b.jpg").length()
        val device = Device(media)
        CompressSteps.toCompressScreen(device)
        val free = device.tap("Custom size Choose the file size")
        assertTrue(free, free.contains("Paywall (stand-in)") && !free.contains("#custom_size"))

        // Test code alone may make the user premium.
        @Suppress("UNCHECKED_CAST")
        val preferences = PremiumHelper.getInstance().preferences
        val field = preferences.javaClass.getDeclaredField("activePurchase").apply { isAccessible = true }
        (field.get(preferences) as MutableStateFlow<Boolean>).value = true
        device.waitMs(100)

        device.tap("Custom size Choose the file size")
        // The minimum is 2 % of the total bytes in KB, rounded, plus one. For example, a
        // 400000-byte total gives round(8.0) + 1 = 9 KB; minimum - 2 must be refused and minimum
        // itself accepted.
        val minimum = Math.round(total * 0.02 / 1000) + 1
        device.type("#custom_size", "${minimum - 2}")
        val refused = device.tap("Save")
        assertTrue(refused, refused.contains("The size must be at least $minimum KB") && refused.contains("#custom_size"))

        device.type("#custom_size", "$minimum")
        val saved = device.tap("Save")
        assertFalse(saved, saved.contains("#custom_size"))
        assertTrue(saved, saved.contains("\"$minimum KB\""))
    }
}
