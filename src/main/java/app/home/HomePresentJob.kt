/*
 * For non-premium users it returns at once; otherwise, after 200 ms, it writes the settings' intro
 * flag for "HomeScreen" into isPermissionGranted.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend inline fun HomePresentJob(
    presenter: HomePresenter,
    isPremium: MutableState<Boolean>,
    isPermissionGranted: MutableState<Boolean>
) {
    if (!isPremium.value) return
    delay(200)
    isPermissionGranted.value = presenter.settingsRepository.shouldShowIntroForScreen("HomeScreen")
}
