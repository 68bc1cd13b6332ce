/*
 * Records the edit screen intro as finished, then clears the loading flag.
 */
package app.editor.presenter

import androidx.compose.runtime.MutableState

suspend fun AssistedEditPhotoPresenter.clearLoadingFlag(
    loadingState: MutableState<Boolean?>,
) {
    settingsRepository.introFinishedForScreen("EditScreen")
    loadingState.value = false
}
