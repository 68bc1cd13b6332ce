/*
 * Calls ToggleImageSelection directly, one tap at a time, on shared selection state, checking the
 * free ten-image cap and the all-selected flag. Collaborators the rule must not use are proxies
 * that throw on any call, so a stray use fails the test.
 */
package app.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.convert.Image
import app.convert.PhotoTool
import app.picker.ImagePickerRepository
import com.lansavia.image.compressor.R
import com.slack.circuit.runtime.Navigator
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import settings.PresenterServices

/** The picker's selection rules (ToggleImageSelection). */
@RunWith(RobolectricTestRunner::class)
class ToggleImageSelectionTest {
    /**
     * Proxy only builds instances of interfaces, so T must be one; any method call throws with
     * that method's name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    private val settings = unused<PresenterServices>()
    private val presenter = ImagePickerPresenter(Navigator.NoOp, PhotoTool.CompressPhotos, unused<ImagePickerRepository>(), settings)
    private val selected = mutableStateListOf<Image>()
    private val allSelected = mutableStateOf(false)
    /**
     * The all-selected flag is compared against this count of 12: the twelfth distinct pick sets
     * it.
     */
    private val total = mutableStateOf<Int?>(12)
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every field comes from id alone, so two image(5) calls give equal values; the second test
     * relies on that to unpick image 5.
     */
    private fun image(id: Long) = Image("$id.jpg", "Camera", "$id", "/p/$id.jpg", 100, 1, 1, id, 7, LocalDateTime(2024, 1, 1, 0, 0))

    /**
     * runBlocking's scope is passed in as the coroutine scope, and each tap gets a fresh
     * SnackbarHostState.
     */
    private fun tap(id: Long, premium: Boolean) = runBlocking {
        ToggleImageSelection(selected, ImagePickerEvent.ImageClicked(image(id)), presenter, this, context, premium,
            SnackbarHostState(), settings, allSelected, total)()
    }

    @Test
    fun aFreeUserPicksUpToTenThenGetsTheToast() {
        (1L..10L).forEach { tap(it, premium = false) }
        assertEquals(10, selected.size)
        assertNull(ShadowToast.getLatestToast())
        // The eleventh free tap leaves the list at 10 and shows the limit toast instead.
        tap(11, premium = false)
        assertEquals(10, selected.size)
        assertEquals(context.getString(R.string.toast_free_selection_limit), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPremiumUserPassesTheFreeCapAndPickingEveryImageMarksAllSelected() {
        (1L..11L).forEach { tap(it, premium = true) }
        assertEquals(11, selected.size)
        assertFalse(allSelected.value)
        tap(12, premium = true)
        assertTrue(allSelected.value)
        tap(5, premium = true) // a tap on a picked image drops it
        assertEquals(11, selected.size)
        assertFalse(allSelected.value)
    }
}
