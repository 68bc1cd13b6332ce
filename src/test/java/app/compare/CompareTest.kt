/*
 * Checks that the compare screen of a saved run shows its before and after sizes. It starts the
 * app, saves two results and takes the second. It then pulls the Circuit instance and the image
 * loader from the app's generated component. Finally it renders CompareScreen for that result's
 * UUID directly in the running activity, replacing its content.
 */
package app.compare

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.convert.formatSize
import app.di.AppComponentImpl
import app.evteno.saveTwoResults
import app.screen.CompareScreen
import app.ui.LocalImageLoader
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import dagger.hilt.internal.GeneratedComponentManager
import device.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Compare of one run, shown through the app's own Circuit (DI bindings 14, 41, 42) in the running
 * app; Result, which opens it in the app, joins in another branch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CompareTest {
    @Test
    fun compareShowsTheResultBeforeAndAfterWithTheirSizes() {
        val device = Device()
        device.startAtHome()
        val result = saveTwoResults(device)[1]
        val component = (device.app as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
        // Using the app's own Circuit means the app's presenter and UI factories resolve
        // CompareScreen.
        val circuit = component.getDispatcherHolder().build().circuitProvider.get()
        (device.activity as ComponentActivity).setContent {
            CompositionLocalProvider(LocalImageLoader provides component.imageLoader.get()) {
                CircuitCompositionLocals(circuit) { CircuitContent(CompareScreen(uuid = result.uuid)) }
            }
        }
        val compare = device.waitFor { it.contains("#compare_screen") && it.contains("After · ") }
        // newSize!! throws if the saved result has no new size, so that run must have finished
        // compressing.
        assertTrue(compare, compare.contains("#compare_screen") &&
            compare.contains("Before · " + formatSize(result.originalSize)) &&
            compare.contains("After · " + formatSize(result.newSize!!)))
    }
}
