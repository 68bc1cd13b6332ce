/*
 * Encodes a red 64 x 48 bitmap to HEIC, saves it, and loads the file through the image loader
 * taken from the app's Hilt component. NATIVE graphics mode gives real bitmaps, so the decoded
 * size and a pixel's colour can be checked.
 */
package app.decoder

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponentImpl
import coil3.BitmapImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.lansavia.image.compressor.CompressImageApp
import com.radzivon.bartoshyk.avif.coder.HeifCoder
import com.radzivon.bartoshyk.avif.coder.HeifQualityArg
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A HEIC picture (as ConvertImage writes it) shows through the app's image loader; the platform decoder can't read it here. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeicImageTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun theAppsImageLoaderShowsAHeicPicture() {
        val app = ApplicationProvider.getApplicationContext<CompressImageApp>()
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val file = folder.newFile("a.heic").apply { writeBytes(HeifCoder().encodeHeic(bitmap, HeifQualityArg.Quality(80))) }
        // The loader is the one the app's generated component provides, not one built in the test.
        val loader = (app.generatedComponent() as AppComponentImpl).imageLoader.get()
        val result = runBlocking { loader.execute(ImageRequest.Builder(app).data(file).build()) }
        // On failure the message is the error's stack trace, or empty when the result is no
        // ErrorResult.
        assertTrue((result as? ErrorResult)?.throwable?.stackTraceToString() ?: "", result is SuccessResult)
        val image = (result as SuccessResult).image as BitmapImage
        assertEquals(64, image.width)
        assertEquals(48, image.height)
        val pixel = image.bitmap.getPixel(32, 24)
        // Loose bounds on the centre pixel allow for the lossy quality-80 encode but still demand
        // red.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60)
    }
}
