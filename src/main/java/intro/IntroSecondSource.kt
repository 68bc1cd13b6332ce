package intro

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.screen.IntroSecondScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.PresenterServices

/*
 * Source forms of the second intro screen's decompiled parts: IntroSecondPresenter.kt,
 * IntroSecondUiFactory.kt, HomeAction.kt, IntroSecondEventHandler variant 0 and IntroCallback kind 0.
 */

/** One action the intro card shows: its label, icon and the icon tile's colour. */
data class HomeAction(
    val labelRes: Int,
    val iconRes: Int,
    val iconContentTint: Color,
)

class IntroSecondPresenter(
    val navigator: Navigator,
    val appScope: CoroutineScope,
    val settingsRepository: PresenterServices,
) : Presenter<IntroSecondState> {

    @Composable
    override fun present(): IntroSecondState {
        val activity = B0.findActivity(LocalContext.current)
        // Rebuilt only when the activity or the presenter changes.
        val eventSink = remember(activity, this) { { event: IntroSecondEvent -> onEvent(activity, event) } }
        return IntroSecondState(eventSink)
    }

    /**
     * Continue ends the intro: the flag is stored on the app scope, and PremiumHelper shows its
     * paywall, which goes on to the main screen. A finishing activity ignores it.
     */
    private fun onEvent(activity: Activity, event: IntroSecondEvent) {
        when (event) {
            IntroSecondEvent.Continue -> if (!activity.isFinishing) {
                appScope.launch { settingsRepository.completeIntro() }
                PremiumHelper.getInstance().showPaywall(activity, 2)
            }
        }
    }
}

class IntroSecondUiFactory : Ui.Factory {
    class IntroSecondUi : Ui<IntroSecondState> {
        @Composable
        override fun Content(state: IntroSecondState, modifier: Modifier) = IntroScaffold(state, modifier)
    }

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is IntroSecondScreen) IntroSecondUi() else null
}

/** The continue button: logs that the intro was continued by a click, then sends Continue. */
fun IntroSecondState.continueIntro() {
    PremiumHelper.getInstance().analytics.logEvent("intro_screen_2_continue", mapOf("continue_type" to "click"))
    eventSink(IntroSecondEvent.Continue)
}
