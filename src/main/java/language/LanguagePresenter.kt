package language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.dispatchers.AppDispatchers
import app.settings.PresenterServices
import app.shared.LanguageEventSink
import kotlinx.coroutines.CoroutineScope

/**
 * appScope is used for the delayed activity recreate, separate from the composition scope.
 */
class LanguagePresenter(
    val navigator: ga.e_2,
    val settingsRepository: PresenterServices,
    val appScope: CoroutineScope,
    val appDispatchers: AppDispatchers,
) : ia.a_2<LanguageState> {
    @Composable
    override fun a(): LanguageState {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keyed on presenter, scope and context. The same sink is kept across recompositions and
        // rebuilt only when one of them changes.
        val eventSink = remember(this, scope, context) {
            LanguageEventSink(this, scope, context)
        }
        return LanguageState(
            eventSink = eventSink
        )
    }

}
