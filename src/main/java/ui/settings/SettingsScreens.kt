/*
 * Draws the settings page for a SettingsState: a top bar with a back arrow, a scrollable column of
 * setting buttons, the app version, and a bottom banner. Every button only forwards a
 * SettingsEvent to state.eventSink, so all behavior lives in the presenter. SettingsTopBar wraps
 * the app's own scaffold, imported as AppTopBar. SettingsScaffold uses the Material3 Scaffold for
 * the page layout.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.providers.LocalLanguage as LocalAppLanguage
import app.ui.Scaffold as AppTopBar
import app.ui.BottomBanner
import app.ui.SettingsButton
import com.zipoapps.premiumhelper.PremiumHelper

@Composable
fun SettingsTopBar(onBack: () -> Unit) {
    AppTopBar(
        title = ComposableCache.popBackContent,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

@Composable
fun SettingsScaffold(state: SettingsState, modifier: Modifier) {
    // App version for the version text below the buttons.
    val context = LocalContext.current
    // Package info is looked up once per Context, not on every recomposition. versionName can be
    // null, which the version text below handles.
    val versionName = remember(context) {
        // The two-argument getPackageInfo overload is deprecated on newer API levels but still
        // works there.
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    // Read here so the language button's trailing text shows the current language's display name
    // and changes when that provider changes.
    val language = LocalAppLanguage.current

    // The padding passed to the content lambda includes the top bar's height, so the content
    // starts below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            SettingsTopBar(onBack = { state.eventSink(SettingsEvent.PopBackStack) })
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // weight(1f) gives this column all the height the banner leaves free. The banner stays
            // pinned at the bottom and only the buttons scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SettingsButton(
                    modifier = Modifier.testTag("change_language_button"),
                    title = ComposableCache.languageButtonContent,
                    icon = painterResource(2131230999),
                    trailingContent = { Text(text = language.displayName) },
                    onClick = { state.eventSink(SettingsEvent.OpenLanguageSettings) },
                )
                SettingsButton(
                    title = ComposableCache.manageSubscriptionsContent,
                    icon = painterResource(2131230987),
                    onClick = { state.eventSink(SettingsEvent.OpenManageSubscriptions) },
                )
                // The personalized ads entry is only offered when consent options are available.
                if (PremiumHelper.getInstance().consentManager.isConsentAvailable()) {
                    SettingsButton(
                        modifier = Modifier.testTag("personalized_ads_button"),
                        title = ComposableCache.personalizedAdsContent,
                        icon = painterResource(2131231268),
                        onClick = { state.eventSink(SettingsEvent.OpenPersonalizedAds) },
                    )
                }
                SettingsButton(
                    modifier = Modifier.testTag("privacy_policy_button"),
                    title = ComposableCache.privacyPolicyContent,
                    icon = painterResource(2131231272),
                    onClick = { state.eventSink(SettingsEvent.OpenPrivacyPolicy) },
                )
                SettingsButton(
                    modifier = Modifier.testTag("terms_of_service_button"),
                    title = ComposableCache.termsOfServiceContent,
                    icon = painterResource(2131231278),
                    onClick = { state.eventSink(SettingsEvent.OpenTermsOfService) },
                )
                Text(
                    text = stringResource(2131952335, versionName ?: ""),
                    modifier = Modifier.padding(top = 12.dp, end = 25.dp, bottom = 10.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Placed after the weighted column inside the padded outer Column, so it stays below
            // the buttons and never scrolls away.
            BottomBanner()
        }
    }
}
