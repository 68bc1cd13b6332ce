/*
 * Circuit presenter for the language screen. Its state holds only an event sink. The navigator,
 * settings store, app-wide scope and dispatchers are public properties, so the sink and
 * PresentLanguageChange can reach them through the presenter.
 */
package language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.dispatchers.AppDispatchers
import settings.PresenterServices
import app.shared.LanguageEventSink
import kotlinx.coroutines.CoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class LanguagePresenter(
    val navigator: Navigator,
    val settingsRepository: PresenterServices,
    val appScope: CoroutineScope,
    val appDispatchers: AppDispatchers,
) : Presenter<LanguageState> {
    @Composable
    override fun present(): LanguageState {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keyed on presenter, composition scope and context, so a new sink is built only when one
        // of these changes; otherwise recompositions reuse the same one.
        val eventSink = remember(this, scope, context) {
            LanguageEventSink(this, scope, context)
        }
        return LanguageState(
            eventSink = eventSink
        )
    }

}
