/*
 * Routes each edit-screen event to a presenter step. Back pops the navigator at once, and Crop
 * either opens the crop screen or shows a message. The other events launch suspend presenter steps
 * in the given scope, and invoke returns without waiting for them. The handler keeps no state of
 * its own; it passes the same shared Compose state holders to every step, so page, crop, resize,
 * fit, zoom, photos, session and save values written by one step are read by the others.
 */
package app.editor.presenter

import android.content.Context
import app.screen.CropPhotoScreen
import app.screen.CropResult
import app.convert.Image2
import app.convert.PageSize2
import app.convert.ResizeMode
import app.editor.session.EditSession
import com.slack.circuit.overlay.OverlayHost
import androidx.compose.material3.SnackbarHostState
import com.slack.circuit.runtime.GoToNavigator
import app.convert.FileSize
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing the function type lets an instance be used directly as the event callback.
 */
internal class EditEventHandler(
  private val editor: AssistedEditPhotoPresenter,
  private val scope: CoroutineScope,
  private val isBatchEdit: Boolean,
  private val photo: Image2?,
  private val eventSink: GoToNavigator,
  private val context: Context,
  private val router: OverlayHost,
  private val snackbarHostState: SnackbarHostState,
  private val pageState: MutableState<FileSize?>,
  private val zoomState: MutableState<Float?>,
  private val cropState: MutableState<CropResult?>,
  private val resizeState: MutableState<ResizeMode?>,
  private val fitState: MutableState<PageSize2.Custom?>,
  private val photosState: MutableState<List<Image2>?>,
  private val sessionState: MutableState<EditSession?>,
  private val saveState: MutableState<Boolean?>
) : (EditEvent) -> Unit {

  override fun invoke(event: EditEvent) {
    when (event) {
      EditEvent.PopBackStack -> editor.navigator.pop()

      EditEvent.Continue -> scope.launch {
        editor.presentEditFlow(context, router, snackbarHostState, pageState, sessionState, cropState, resizeState)
      }

      EditEvent.Compress -> scope.launch {
        editor.processResultStep(router, pageState)
      }

      EditEvent.Crop -> {
        // In a batch edit, Crop shows the one-photo message instead of opening the crop screen.
        if (isBatchEdit) {
          scope.launch { editor.showSinglePhotoCropMessage(snackbarHostState, context) }
        } else {
          // With no photo, Crop does nothing.
          photo?.let {
            // The current crop result is handed to the crop screen, and it is null when no crop
            // has been made.
            val cropResult = cropState.value
            eventSink.goTo(CropPhotoScreen(it.path, cropResult))
          }
        }
      }

      // Resize gets the fit, zoom and photos holders as well as the session.
      EditEvent.Resize -> scope.launch { editor.runEditAction(photo, router, photosState, sessionState, fitState, zoomState) }

      EditEvent.IntroFinished -> scope.launch { editor.clearLoadingFlag(saveState) }
    }
  }
}
