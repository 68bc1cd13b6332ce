/*
 * Applies a language-change event: it saves the chosen language, then waits 400 ms in the app-wide
 * scope and recreates the activity found from the context on the main dispatcher.
 */
package language

import B0.findActivity
import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PresentLanguageChange(
    private val presenter: LanguagePresenter,
    private val event: LanguageEvent,
    private val context: Context,
) {
    suspend fun run() {
        // Precondition: event must be a ChangeAppLanguage, or this cast throws.
        val appLanguage = (event as LanguageEvent.ChangeAppLanguage).appLanguage
        presenter.settingsRepository.updateLanguage(appLanguage)
        presenter.appScope.launch {
            delay(500 - 100)
            withContext(presenter.appDispatchers.main) {
                findActivity(context).recreate()
            }
        }
    }
}
