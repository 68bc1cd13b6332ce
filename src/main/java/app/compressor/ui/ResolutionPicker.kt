/*
 * Shows an alert dialog for editing a custom page size, starting from resolution, and reports the
 * outcome as a ResolutionEvent. Width and height are kept as strings in saveable state, so partly
 * typed input survives recomposition and recreation. The title, fields and confirm button receive
 * this state and the navigator. Dismissing the dialog finishes with Dismiss.
 */
package app.compressor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material3.AlertDialog
import app.convert.PageSize2 as PageSize
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

internal class ResolutionPicker(
    val resolution: PageSize.Custom, val scale: Float?
) : Overlay<ResolutionEvent> {

    @Composable
    override fun Content(listener: OverlayNavigator<ResolutionEvent>) {
        // Linked editing starts on only when a scale is known. With a null scale it starts off.
        val linked = rememberSaveable { mutableStateOf(scale != null) }
        val widthText = rememberSaveable { mutableStateOf(resolution.width.toString()) }
        val heightText = rememberSaveable { mutableStateOf(resolution.height.toString()) }
        AlertDialog(
            onDismissRequest = {
                listener.finish(ResolutionEvent.Dismiss)
            },
            confirmButton = {
                ResolutionConfirmButton(widthText, heightText, listener)
            },
            title = {
                ResolutionDialogTitle()
            },
            text = {
                ResolutionFields(this@ResolutionPicker, linked, widthText, heightText)
            },
        )
    }

}
