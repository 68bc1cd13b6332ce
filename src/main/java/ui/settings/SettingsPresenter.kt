/*
 * Turns settings events into navigation or outside actions and gives the handler to the UI as the
 * only field of SettingsState. present reads the current Context and Activity from composition
 * locals and builds one handler per presenter, context and activity. This gives the UI a stable
 * callback across recompositions. Back and language events go to the Circuit Navigator. The
 * subscription event opens a view intent, and the ads, privacy and terms events go to
 * PremiumHelper.
 */
package ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.screen.LanguageScreen
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.zipoapps.premiumhelper.PremiumHelper

class SettingsPresenter(val navigator: Navigator) : Presenter<SettingsState> {
    @Composable
    override fun present(): SettingsState {
        val context: Context = LocalContext.current
        val activity: Activity? = LocalActivity.current
        // Keyed on all three captured values, so a new Context or Activity produces a fresh lambda
        // instead of one that holds the old reference.
        val eventSink: (SettingsEvent) -> Unit = remember(this, context, activity) {
            { event: SettingsEvent ->
                when (event) {
                    SettingsEvent.PopBackStack -> navigator.pop(result = null)
                    SettingsEvent.OpenLanguageSettings ->
                            navigator.goTo(LanguageScreen)
                    SettingsEvent.OpenManageSubscriptions -> {
                        try {
                            // Manage Subscriptions: Google Play's subscriptions center,
                            // filtered to this package via `?package=...`.
                            PremiumHelper.getInstance().ignoreNextAppStart()
                            // Any exception here is swallowed, for example when no app can handle
                            // the link, so the tap just does nothing.
                            context.startActivity(
                                    Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                    "https://play.google.com/store/account/subscriptions?package=${context.packageName}",
                                            ),
                                    ),
                            )
                        } catch (ignored: Exception) {}
                    }
                    SettingsEvent.OpenPersonalizedAds ->
                            PremiumHelper.getInstance().settingsApi.openPersonalizedAdsSettings(context)
                    SettingsEvent.OpenPrivacyPolicy -> {
                        // Both policy screens need an Activity. When LocalActivity is null, the
                        // tap is ignored without any feedback.
                        if (activity != null) PremiumHelper.getInstance().showPrivacyPolicy(activity)
                    }
                    SettingsEvent.OpenTermsOfService -> {
                        if (activity != null) PremiumHelper.getInstance().showTermsAndConditions(activity)
                    }
                }
            }
        }
        return SettingsState(eventSink = eventSink)
    }
}
