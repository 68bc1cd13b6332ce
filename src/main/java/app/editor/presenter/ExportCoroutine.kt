/*
 * Asks once, through an overlay dialog, for a background for a fit resize that has none, then
 * writes a fit with that background back into the shared resize state.
 */
package app.editor.presenter

import app.convert.Image2
import app.convert.ResizeMode
import app.compressor.ui.SaveDialog
import app.compressor.ui.SaveEvent
import com.slack.circuit.overlay.OverlayHost
import androidx.compose.runtime.MutableState

internal class ExportCoroutine(
  private val photo: Image2?,
  private val useCase: OverlayHost,
  private val resultState: MutableState<ResizeMode?>
) {
  suspend fun run() {
    val result = resultState.value ?: return
    val photo = photo ?: return
    val fit = (result as? ResizeMode.Fit) ?: return
    // A fit that already has a background is left alone, so the dialog is not shown again.
    if (fit.background != null) return

    val event = useCase.show(SaveDialog(photo.path, fit.aspectRatio))
    // Any dialog result other than Save leaves the resize state unchanged.
    when (event) {
      is SaveEvent.Save -> {
        resultState.value = ResizeMode.Fit(fit.aspectRatio, event.background)
      }
    }
  }
}
