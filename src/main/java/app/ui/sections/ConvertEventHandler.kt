/*
 * Turns each ConvertEvent into an effect for the convert screen. Option changes are written
 * straight into the MutableState objects the presenter remembers, so the next recomposition shows
 * them. Back navigation pops the presenter's navigator, and Continue starts the conversion in the
 * given scope.
 */
package app.ui.sections

import android.content.Context
import app.convert.FileSize
import app.convert.ImageFormat
import com.slack.circuit.overlay.OverlayHost
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConvertEventHandler(private val presenter: ConvertPhotoFormatPresenter, private val scope: CoroutineScope, private val context: Context, private val navigator: OverlayHost, private val resources: SnackbarHostState, private val imageFormatState: MutableState<ImageFormat>, private val compressOptionState: MutableState<FileSize?>) : (ConvertEvent) -> Unit {
    
    override fun invoke(event: ConvertEvent) {
        when (event) {
            is ConvertEvent.Continue -> {
                // invoke returns at once, and the conversion runs in scope, so it ends if that
                // scope is cancelled.
                val coroutine = PresentCoroutine(presenter, context, navigator, resources, imageFormatState, compressOptionState)
                scope.launch {
                    coroutine.run()
                }
            }
            is ConvertEvent.ImageFormatChanged -> {
                imageFormatState.value = event.imageFormat
            }
            is ConvertEvent.CompressOptionChanged -> {
                compressOptionState.value = event.compressOption
            }
            is ConvertEvent.PopBackStack -> {
                // pop(null) gives no result back to the previous screen.
                presenter.navigator.pop(null)
            }
        }
    }
}
