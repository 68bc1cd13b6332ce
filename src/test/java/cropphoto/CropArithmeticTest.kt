/*
 * Tests the crop state's rectangle rules and what saving reports, without a device. A Navigator
 * that does nothing records the result passed to pop, so save can run the presenter's Save event
 * and read the CropResult back. Dragging is checked for clamping to the bounds and for a minimum
 * width of 200.
 */
package cropphoto

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import app.convert.Option
import app.crop.CropState
import app.screen.CropResult
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import org.junit.Assert.assertEquals
import org.junit.Test

class CropArithmeticTest {
    private var popped: PopResult? = null
    /**
     * Delegates every navigator call to the no-op navigator except pop, which keeps the result for
     * save to return.
     */
    private val navigator = object : Navigator by Navigator.NoOp {
        override fun pop(result: PopResult?): Screen? {
            popped = result
            return null
        }
    }

    private fun save(state: CropState): CropResult {
        val presenter = CropPhotoPresenter(navigator, "/p.jpg", null)
        CropPhotoEventHandler(presenter, state, mutableStateOf<Option>(Option.Free))(CropPhotoEvent.Save)
        return popped as CropResult
    }

    @Test
    fun dragIsClampedToTheBoundsAndNeverNarrowerThan200() {
        val state = CropState(Rect(0f, 0f, 1000f, 800f))
        // A rect spanning -20..500 by 100..900 is clipped to the 1000x800 bounds, giving 0..500 by
        // 100..800.
        state.updateCrop(Rect(-20f, 100f, 500f, 900f), true)
        assertEquals(Rect(0f, 100f, 500f, 800f), state.getCropRect())
        // A width under 200 px keeps the previous left and right edges.
        state.updateCrop(Rect(100f, 100f, 250f, 700f), true)
        // The new left of 100 and right of 250 give a width of 150, so the old 0 and 500 stay,
        // while top and bottom follow to 100 and 700.
        assertEquals(Rect(0f, 100f, 500f, 700f), state.getCropRect())
    }

    @Test
    fun saveReturnsTheCropEdgesAndTheBoundsSize() {
        val state = CropState(Rect(0f, 0f, 1000f, 800f))
        state.updateCrop(Rect(100f, 50f, 600f, 450f), true)
        assertEquals(CropResult(top = 50f, bottom = 450f, end = 600f, start = 100f, width = 1000f, height = 800f, isFull = false), save(state))
        state.updateCrop(Rect(0f, 0f, 1000f, 800f), true)
        // A crop equal to the whole bounds reports isFull as true.
        assertEquals(true, save(state).isFull)
    }
}
