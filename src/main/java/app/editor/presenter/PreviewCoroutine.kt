/*
 * Checks whether the session's page size implies an aspect ratio that differs from the stored
 * zoom. If it does, shows a strategy overlay for the photo and stores the chosen resize mode.
 * Otherwise it clears the resize result. It reads the zoom and fit values that FitZoomCoroutine
 * writes.
 */
package app.editor.presenter

import app.convert.Image2
import app.convert.PageSize2
import app.convert.ResizeMode
import app.compressor.ui.Event
import app.compressor.ui.StrategyItem
import com.slack.circuit.overlay.OverlayHost
import androidx.compose.runtime.MutableState
import app.editor.session.EditSession

internal class PreviewCoroutine(
  private val photo: Image2?,
  private val useCase: OverlayHost,
  private val sessionState: MutableState<EditSession?>,
  private val zoomState: MutableState<Float?>,
  private val fitState: MutableState<PageSize2.Custom?>,
  private val resultState: MutableState<ResizeMode?>
) {
  suspend fun run() {
    val session = sessionState.value ?: return
    val current = photo ?: return
    val newPageSize = session.pageSize
    // For example, a 1200x800 Custom page gives 1.5, so a zoom of 1.0 or null requires a
    // recompute.
    val needsNewRatio = (newPageSize as? PageSize2.Custom)
      ?.let { it.width.toFloat() / it.height.toFloat() != zoomState.value } ?: false
    val fit = fitState.value
    // FixedWidth counts only when a fit exists and its ratio against that fit differs from zoom.
    val needsNewFit = fit != null && ((newPageSize as? PageSize2.FixedWidth)
      ?.let { it.ratio(fit) != zoomState.value } ?: false)
    val customWithoutZoom = zoomState.value == null && newPageSize is PageSize2.Custom
    val shouldRecompute = needsNewRatio || needsNewFit || customWithoutZoom

    if (!shouldRecompute) {
      // When nothing changed, the resize result is reset to null rather than kept.
      resultState.value = null
      return
    }

    // Page types other than Custom and FixedWidth pass null.
    val page = newPageSize as? PageSize2.Custom ?: newPageSize as? PageSize2.FixedWidth
    val ratio = when {
      newPageSize is PageSize2.Custom -> (newPageSize as? PageSize2.Custom)?.let {
        it.width.toFloat() / it.height.toFloat()
      }
      // fitState is non-null here, because FixedWidth can only reach this point through
      // needsNewFit.
      newPageSize is PageSize2.FixedWidth -> (newPageSize as? PageSize2.FixedWidth)?.ratio(fitState.value!!)
      else -> null
    }
    val result = useCase.show(StrategyItem(current.path, page, ratio))
    // Overlay results other than Save leave the resize state as it was.
    when (result) {
      is Event.Save -> resultState.value = result.strategy
    }
  }
}
