/*
 * Clears the edit session and resize mode, then stores the given crop, or null when its isFull is
 * true.
 */
package app.editor.presenter

import androidx.compose.runtime.MutableState
import app.convert.ResizeMode
import app.editor.session.EditSession
import app.screen.CropResult

fun AssistedEditPhotoPresenter.resetCropState(
    currentFilter: CropResult,
    editState: MutableState<EditSession?>,
    toolState: MutableState<ResizeMode?>,
    cropState: MutableState<CropResult?>,
) {
    editState.value = null
    toolState.value = null
    cropState.value = currentFilter.takeUnless { it.isFull }
}
