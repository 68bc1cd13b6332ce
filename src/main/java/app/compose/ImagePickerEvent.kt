/*
 * Lists every action the picker UI sends through the state's eventSink. SelectAll carries an
 * optional folder id that defaults to null, and FolderClicked accepts a null folder.
 */
package app.compose

import app.convert.Folder
import app.convert.Image2
import com.slack.circuit.runtime.CircuitUiEvent

sealed interface ImagePickerEvent : CircuitUiEvent {
    data class  ImageClicked(val  video: Image2): ImagePickerEvent
    data class  FolderClicked(val  folder: Folder?): ImagePickerEvent
    data object ChangeSelectedImages: ImagePickerEvent
    data object ClearSelectedImages: ImagePickerEvent
    data object PopBackStack: ImagePickerEvent
    data class SelectAll(val folderId: Long?=null): ImagePickerEvent
    data object Continue: ImagePickerEvent
    data object PremiumFeature: ImagePickerEvent
    data object IntroFinished: ImagePickerEvent
}
