/*
 * Marks the image picker screen's intro as finished in settings, then clears the loading flag.
 */
package app.compose

import androidx.compose.runtime.MutableState

class DismissLoadingAction(
    private val presenter: ImagePickerPresenter,
    private val isLoading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        presenter.settingsRepository
            .introFinishedForScreen("ImagePickerScreen")
        isLoading.value = false
    }

}
