/*
 * Checks the editor's resize rules by calling presenter pieces directly on plain Compose state,
 * with no UI. FitZoomCoroutine derives the fit size and zoom ratio from the photo or its crop, the
 * text updaters keep width and height in step, and PreviewCoroutine asks the overlay host for a
 * fit strategy only when the chosen size's ratio differs from the zoom.
 */
package app.editor

import androidx.compose.runtime.mutableStateOf
import app.compressor.ui.Event
import app.compressor.ui.ResolutionPicker
import app.compressor.ui.SizeTextUpdater
import app.compressor.ui.WidthTextUpdater
import app.compressor.ui.StrategyItem
import app.convert.Image
import app.convert.PageSize2
import app.convert.ResizeMode
import app.editor.presenter.FitZoomCoroutine
import app.editor.presenter.PreviewCoroutine
import app.editor.session.EditSession
import app.screen.CropResult
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResizeRulesTest {
    /**
     * The odd width, 1001, shows up in the zoom ratio checked below.
     */
    private val photo = Image("a.jpg", "p", "a", "/p/a.jpg", 1L, 1001, 750, 1L, 1L, LocalDateTime(2024, 1, 1, 0, 0))
    private val asked = mutableListOf<StrategyItem>()
    /**
     * Records each overlay shown, which must be a StrategyItem or the cast throws, and always
     * answers with a fit at that overlay's aspect ratio and null as its second argument.
     */
    private val host = object : OverlayHost {
        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            asked += overlay as StrategyItem
            return Event.Save(ResizeMode.Fit(overlay.aspectRatio, null)) as Result
        }
    }

    @Test
    fun fitIsThePhotoSizeAndZoomItsEvenRatioOrTheCropRatio() {
        val crop = mutableStateOf<CropResult?>(null)
        val fit = mutableStateOf<PageSize2.Custom?>(null)
        val zoom = mutableStateOf<Float?>(null)
        val photos = mutableStateOf<List<Image>?>(listOf(photo))
        FitZoomCoroutine(photo, false, crop, photos, fit, zoom).run()
        assertEquals(PageSize2.Custom(1001, 750), fit.value)
        // Without a crop the zoom uses the width rounded up to even: 1002 / 750.
        assertEquals(1002f / 750f, zoom.value)
        // The crop spans 600 - 100 = 500 by 450 - 50 = 400, so the zoom becomes 500 / 400 = 1.25
        // and the fit size is cleared.
        crop.value = CropResult(top = 50f, bottom = 450f, end = 600f, start = 100f, width = 1000f, height = 800f, isFull = false)
        FitZoomCoroutine(photo, false, crop, photos, fit, zoom).run()
        assertNull(fit.value)
        assertEquals(1.25f, zoom.value)
    }

    @Test
    fun withTheRatioKeptEachTypedSideSetsTheOther() {
        val picker = ResolutionPicker(PageSize2.Custom(1500, 1000), 1.5f)
        val linked = mutableStateOf(true)
        val width = mutableStateOf("1500")
        val height = mutableStateOf("1000")
        // Linked at ratio 1.5: width 300 gives height 300 / 1.5 = 200, then height 100 gives width
        // 100 * 1.5 = 150.
        WidthTextUpdater(picker, linked, width, height)("300")
        assertEquals("300" to "200", width.value to height.value)
        SizeTextUpdater(picker, linked, width, height)("100")
        assertEquals("150" to "100", width.value to height.value)
        // Text that is no number changes nothing; unlinked, only the typed side changes.
        WidthTextUpdater(picker, linked, width, height)("3x")
        linked.value = false
        WidthTextUpdater(picker, linked, width, height)("600")
        assertEquals("600" to "100", width.value to height.value)
    }

    @Test
    fun aSizeOfAnotherRatioAsksForTheFitStrategyAndTheSameRatioDoesNot() = runBlocking {
        val zoom = mutableStateOf<Float?>(1002f / 750f)
        val fit = mutableStateOf<PageSize2.Custom?>(PageSize2.Custom(1001, 750))
        val strategy = mutableStateOf<ResizeMode?>(ResizeMode.Stretch)
        // 600 x 300 has ratio 2, not 1002 / 750, so the host is asked once and its answer becomes
        // the strategy.
        PreviewCoroutine(photo, host, mutableStateOf(EditSession(PageSize2.Custom(600, 300))), zoom, fit, strategy).run()
        assertEquals(2f, asked.single().aspectRatio)
        assertEquals(ResizeMode.Fit(2f, null), strategy.value)
        // 1002 x 750 matches the zoom ratio, so no question is asked and the strategy is cleared
        // to null.
        PreviewCoroutine(photo, host, mutableStateOf(EditSession(PageSize2.Custom(1002, 750))), zoom, fit, strategy).run()
        assertEquals(1, asked.size)
        assertNull(strategy.value)
    }
}
