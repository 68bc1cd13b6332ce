/*
 * After a short pause, sets the loading flag from the settings repository's intro check for the
 * edit screen, but only when a page size, a session or a crop is present.
 */
package app.editor.presenter

import app.convert.FileSize
import app.screen.CropResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.editor.session.EditSession

internal class LoadingStateCoroutine(
  private val presenter: AssistedEditPhotoPresenter,
  private val photoState: MutableState<FileSize?>,
  private val sessionState: MutableState<EditSession?>,
  private val cropRectState: MutableState<CropResult?>,
  private val loadingState: MutableState<Boolean?>
) {
  suspend fun run() {
    val hasInput = photoState.value != null ||
      sessionState.value != null ||
      cropRectState.value != null

    // With none of the three inputs set, the flag keeps its previous value.
    if (hasInput) {
      delay(200)
      loadingState.value = presenter.settingsRepository.shouldShowIntroForScreen("EditScreen")
    }
  }
}
