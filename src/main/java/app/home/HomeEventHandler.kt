/*
 * Serves as the home screen's event sink by implementing (HomeEvent) -> Unit. Each event does one
 * of four things: it navigates through presenter.navigator, writes one of the MutableStates passed
 * in, launches work on scope, or calls PremiumHelper or ShareHelper with context.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import app.screen.ImagePickerScreen
import app.screen.EvteNoScreen
import app.screen.ShowcaseScreen
import app.upgrade.ShareHelper
import com.zipoapps.premiumhelper.PremiumHelper
import core.ConfigKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeEventHandler(
    private val presenter: HomePresenter,
    private val context: Context,
    private val scope: CoroutineScope,
    private val isPermissionGranted: MutableState<Boolean>,
    private val showGuide: MutableState<Boolean>,
) : (HomeEvent) -> Unit {

    override fun invoke(event: HomeEvent) {
        when (event) {
            is HomeEvent.ActionClicked -> {
                presenter.navigator.goTo(ImagePickerScreen(event.action))
            }
            HomeEvent.SeeAllEvteNo -> {
                presenter.navigator.goTo(EvteNoScreen)
            }
            // Home's latest results are the newest revisions in the pager's order, so the index is the page.
            is HomeEvent.ImageClicked -> presenter.navigator.goTo(ShowcaseScreen(event.index, null))
            is HomeEvent.IntroFinished -> scope.launch { SettingsLoadBlock(presenter, showGuide)() }
            is HomeEvent.PermissionIsGranted -> isPermissionGranted.value = event.isGranted
            HomeEvent.PremiumFeature -> ShareHelper.openPremium(context)
            // ContactUs and RateApp need an Activity, and RateApp needs an AppCompatActivity for
            // its fragment manager; with any other context they do nothing.
            HomeEvent.ContactUs -> {
                (context as? Activity)?.run {
                    val support = PremiumHelper.getInstance().support
                    // Both the support address and the VIP address are read from the helper's
                    // configuration and passed to sendEmail.
                    val email: String = support.configuration.get(ConfigKeys.PH_SUPPORT_EMAIL)
                    support.sendEmail(
                        this,
                        email,
                        support.configuration.get(ConfigKeys.PH_SUPPORT_VIP_EMAIL)
                    )
                }
            }

            HomeEvent.ManageSubscriptions -> {
                val url = "https://play.google.com/store/account/subscriptions?package=${context.packageName}"
                // ignoreNextAppStart is called before the store page is started. Any exception
                // after this point, such as no app handling the URL, is swallowed, so the tap then
                // does nothing.
                try {
                    PremiumHelper.getInstance().ignoreNextAppStart()
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    context.startActivity(intent)
                } catch (e2: Exception) {
                    // Errors are ignored
                }
            }

            HomeEvent.RateApp -> {
                (context as? AppCompatActivity)?.run {
                    PremiumHelper.getInstance().showRateDialog(supportFragmentManager)
                }
            }

            HomeEvent.ShareApp -> {
                PremiumHelper.getInstance().appSharing.shareApp(context)
            }
            // Leads to the same call as PremiumFeature.
            HomeEvent.UpgradeToPremium -> ShareHelper.openPremium(context)
            is HomeEvent.NavigateTo -> presenter.navigator.goTo(event.screen)
        }
    }
}
