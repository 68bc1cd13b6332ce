/*
 * Records the intro as finished for "HomeScreen", then clears loading; if that call throws,
 * loading keeps its value.
 */
package app.home

import androidx.compose.runtime.MutableState

class SettingsLoadBlock(
    private val presenter: HomePresenter,
    private val loading: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        presenter.settingsRepository.introFinishedForScreen("HomeScreen")
        loading.value = false
    }
}
