/*
 * Presents the background choice before saving, as an overlay that finishes with a SaveEvent. It
 * owns the dialog state: the chosen background, the last picked color and whether the color picker
 * is open. It passes this state to ResolutionDialogBody, which reads and writes it. While query is
 * true, a color picker dialog is shown alongside.
 */
package app.compressor.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.window.Dialog
import app.convert.Background
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import com.github.skydoves.colorpicker.compose.rememberColorPickerController

internal class SaveDialog(
    val label: String, val scale: Float?
) : Overlay<SaveEvent> {

    @Composable
    override fun Content(onEvent: OverlayNavigator<SaveEvent>) {
        val controller = rememberColorPickerController()
        // query uses plain remember, so an open picker is not restored after recreation, unlike
        // the color and the selection.
        val query = remember { mutableStateOf(false) }
        val options = rememberSaveable { mutableIntStateOf(Color.White.toArgb()) }
        val selection = rememberSaveable { mutableStateOf<Background>(Background.BlurredBackground) }
        if (query.value) {
            ColorPickerDialog(
                options.intValue,
                controller,
                { query.value = false },
                { color: Int ->
                    options.intValue = color
                    // Picking a color also selects the colored background, so the new color takes
                    // effect without a second tap.
                    selection.value = Background.ColoredBackground(color)
                    query.value = false
                },
            )
        }

        // An empty dismiss handler means back presses and outside taps do not end the overlay. It
        // ends through the body's save button.
        Dialog(onDismissRequest = {}) {
            Surface {
                ResolutionDialogBody(
                    this@SaveDialog,
                    onEvent,
                    selection,
                    options,
                    query
                )
            }
        }
    }

}
