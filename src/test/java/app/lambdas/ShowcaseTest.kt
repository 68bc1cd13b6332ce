package app.lambdas

import android.content.Intent
import android.net.Uri
import app.evteno.saveTwoResults
import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's latest result opens the preview pager; a swipe shows the next result; share sends its file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ShowcaseTest {
    @Test
    fun aLatestResultOpensThePagerThatSwipesAndShares() {
        val device = Device()
        device.startAtHome()
        saveTwoResults(device)
        device.restart()
        device.waitMs(500)
        device.tap("#revision_0")
        val first = device.waitMs(500)
        assertTrue(first, first.contains("1/2") && first.contains("Image Compressor/new.jpg"))

        device.scroll("#showcase_pager")
        val second = device.waitMs(500)
        assertTrue(second, second.contains("2/2") && second.contains("Image Compressor/old.jpg"))

        device.tap("Share")
        val chooser = device.externalIntents.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals("com.lansavia.image.compressor.provider", stream.authority)
        assertTrue(stream.toString(), stream.path!!.endsWith("/Image Compressor/old.jpg"))
    }
}
