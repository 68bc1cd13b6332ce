/*
 * Holds the settings screen's title lambdas as object-level values, so the buttons and the top bar
 * get the same lambda instance on every recomposition. Each lambda looks up its string resource
 * when it composes, so the text follows the current locale.
 */
package ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lansavia.image.compressor.R

// Title slots shared by the settings screen buttons and its top bar.
object ComposableCache {
    val languageButtonContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.language))
    }

    val personalizedAdsContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.personalized_ads))
    }

    val manageSubscriptionsContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.manage_subscriptions))
    }

    val privacyPolicyContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.privacy_policy))
    }

    val termsOfServiceContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.terms_of_service))
    }

    /**
     * Despite its name, this shows the settings title; SettingsTopBar passes it as the top bar
     * title.
     */
    val popBackContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.settings))
    }
}
