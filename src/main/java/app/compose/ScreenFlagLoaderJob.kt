/*
 * After a 200 ms wait, loads whether the intro should show for the picker screen into the shared
 * flag.
 */
package app.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ImagePickerPresenter.loadScreenFlag(screenFlag: MutableState<Boolean>) {
    delay(200)
    screenFlag.value = settingsRepository.shouldShowIntroForScreen("ImagePickerScreen")
}
