package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import app.ui.RemoteImage
import java.io.File
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.SettingsScreen
import app.showcase.ShowcaseTargetFactory
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.TopAppBarDefaults
import com.lansavia.image.compressor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t9.ClickableOption

/*
 * Home's parts that no file of the first commit holds: the tool cards, the menu button, the
 * drawer's menu and the row of latest results.
 */

/** The top bar of Home: the menu button opens the drawer; [isVisible] is the premium flag. */
@Composable
internal fun IntroShowcaseTitle(state: HomeState, scope: CoroutineScope, drawerState: DrawerState, isVisible: Boolean) {
    // A card click opens the drawer; it does not navigate.
    HomeActions.HomeActionBody(
        onClick = { scope.launch { drawerState.open() } },
        onUpgrade = { state.eventSink(HomeEvent.UpgradeToPremium) },
        isPremium = isVisible,
    )
}

/** Home below its top bar: the tool cards (the Compress card is the guide's target) and the latest results. */
@Composable
internal fun IntroShowcaseHint(state: HomeState, showcase: ShowcaseTargetFactory, isVisible: Boolean) {
    val insets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
    Column(Modifier.windowInsetsPadding(insets).padding(top = TopAppBarDefaults.TopAppBarExpandedHeight)) {
        HomeToolCards(state, isVisible, showcase)
        if (!state.latestRevisions.isNullOrEmpty()) HomeCardContent(state)
    }
}

/** One card for each tool; a premium tool sends a free user to the premium offer. */
@Composable
internal fun HomeToolCards(state: HomeState, isPremium: Boolean, showcase: ShowcaseTargetFactory) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        HomeActions.actions.forEach { action ->
            val card = Modifier.padding(vertical = 6.dp).testTag(action.testTag)
            ClickableOption(
                modifier = action.introIndex?.let { showcase.applyTarget(card, it) } ?: card,
                icon = painterResource(action.iconId),
                label = stringResource(action.labelId),
                description = stringResource(action.descId),
                iconTint = action.iconColor,
                containerColor = action.iconContainerColor,
                hasBadge = action.isPremium,
                onClick = {
                    if (action.isPremium && !isPremium) state.eventSink(HomeEvent.PremiumFeature)
                    else state.eventSink(HomeEvent.ActionClicked(action.action))
                },
            )
        }
    }
}

/** Opens the drawer. */
@Composable
internal fun MenuButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag("menu_button")) {
        Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.menu))
    }
}

/** The drawer: the app's title and its menu; an item closes the drawer and sends its event. */
@Composable
internal fun HomeDrawerSheet(homeState: HomeState, scope: CoroutineScope, drawerState: DrawerState) {
    ModalDrawerSheet {
        Column(Modifier.padding(16.dp)) {
            SubtitleContent(showSubtitle = false)
            Spacer(Modifier.padding(8.dp))
            val items = listOf(
                R.string.contact_us to HomeEvent.ContactUs,
                R.string.rate_app to HomeEvent.RateApp,
                R.string.share_app to HomeEvent.ShareApp,
                R.string.manage_subscriptions to HomeEvent.ManageSubscriptions,
                R.string.upgrade_to_premium to HomeEvent.UpgradeToPremium,
                R.string.settings to HomeEvent.NavigateTo(SettingsScreen),
            )
            items.forEach { (label, event) ->
                Text(
                    text = stringResource(label),
                    modifier = Modifier.fillMaxWidth().clickable {
                        scope.launch { drawerState.close() }
                        homeState.eventSink(event)
                    }.padding(vertical = 14.dp),
                )
            }
        }
    }
}

@Composable
internal fun AppSpacer(modifier: Modifier) = Spacer(modifier)

internal object AppBrushes {
    val gradient = Brush.linearGradient(listOf(Color(0xFFFFD15C), Color(0xFFF12B8A)))
}

/** The row of latest results: one thumbnail each; a tap opens that result ([kind] names the call site). */
internal class LatestRevisionsContent(val state: HomeState, val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val revisions = state.latestRevisions.orEmpty()
        scope.itemsIndexed(revisions, key = { _, revision -> revision.id }) { index, revision ->
            RemoteImage(
                model = remember(revision) { { File(revision.output ?: revision.path) } },
                modifier = Modifier.size(96.dp).clip(MaterialTheme.shapes.small)
                    .clickable { state.eventSink(HomeEvent.ImageClicked(index)) }.testTag("revision_$index"),
            )
        }
    }
}
