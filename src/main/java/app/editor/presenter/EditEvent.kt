/*
 * Closed set of user events the edit screen sends to its presenter: intro done, continue, back,
 * resize, crop and compress.
 */
package app.editor.presenter

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface EditEvent: CircuitUiEvent {
  data object IntroFinished: EditEvent

  data object Continue: EditEvent

  data object PopBackStack: EditEvent

  data object Resize: EditEvent
  data object Crop: EditEvent
  data object Compress: EditEvent
}
