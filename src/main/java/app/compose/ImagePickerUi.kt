/*
 * Draws the image picker screen inside RequestPermissions, which is given mediaPermissions. An
 * IntroShowcase wraps a Scaffold with three parts: a top bar with back, clear and select-all; a
 * bottom bar stacking a partial-access bar and the selection summary; and a body drawn by
 * ImagePickerContent. Every user action is turned into an ImagePickerEvent and sent through the
 * state's eventSink. The coroutine scope, pager state and top-bar scroll behavior are created here
 * and shared with the tabs and pages.
 */
package app.compose

import android.Manifest
import android.os.Build
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppTopBar
import app.ui.components.CheckboxWithText
import app.ui.components.PremiumBadge
import app.ui.permissions.RequestPermissions
import app.ui.providers.AppLocals.LocalIsDark as LocalIsPremium
import app.permission.mediaPermissions
import app.showcase.IntroShowcase
import com.lansavia.image.compressor.R
import app.ui.theme.NoRippleIndication
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImagePickerScreen(
    state: ImagePickerState,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    // Two pages match the two tabs ImagePickerTabs draws, since a tab's index is the page it
    // scrolls to. Changing one count without the other leaves a tab with no page or a page with no
    // tab.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // This behavior collapses the top bar as the body scrolls and brings it back on any reverse
    // scroll. It only sees those scrolls because the Scaffold modifier below attaches its
    // nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // This flag decides what select-all does. When true, it sends SelectAll with a null folderId;
    // when false, it sends PremiumFeature. SelectAllButton reads the same local to decide whether
    // to show its badge.
    val isPremium = LocalIsPremium.current
    // Keyed on eventSink, so children get the same lambda instance across recompositions until the
    // sink itself changes.
    val onEvent: (ImagePickerEvent) -> Unit = remember(state.eventSink) { { event -> state.eventSink(event) } }
    // The trailing content, which holds the whole screen, is passed to RequestPermissions; the
    // second argument sends PopBackStack.
    RequestPermissions(
        true,
        { state.eventSink(ImagePickerEvent.PopBackStack) },
        mediaPermissions,
        null,
        false,
    ) {
        // The guide points at the selection bar's Continue, so it waits for a selection.
        IntroShowcase(
            state.showGuide && state.selectedImages.isNotEmpty(),
            { onEvent(ImagePickerEvent.IntroFinished) },
            imagePickerIntroPages,
            null,
            true,
        ) {
        // nestedScroll here routes the body's scrolling into scrollBehavior, which the top bar
        // also receives.
        Scaffold(
            modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ImagePickerTopBar(
                    scrollBehavior = scrollBehavior,
                    allSelected = state.isSelectedAll,
                    hasSelection = state.selectedImages.isNotEmpty(),
                    onBack = { onEvent(ImagePickerEvent.PopBackStack) },
                    onSelectAll = {
                        if (isPremium) onEvent(ImagePickerEvent.SelectAll())
                        else onEvent(ImagePickerEvent.PremiumFeature)
                    },
                    onClearSelection = { onEvent(ImagePickerEvent.ClearSelectedImages) },
                )
            },
            // The count and size of the selection, with Continue, while anything is selected.
            // A bar to change the photos Android 14 lets the app see, when it sees selected ones
            // only; the selection's count and size with Continue, while anything is selected.
            bottomBar = {
                Column {
                    // Placed first in the Column, so when both show, the partial-access bar sits
                    // above the selection summary.
                    if (state.isVisualSelected) {
                        PartialAccessBar { onEvent(ImagePickerEvent.ChangeSelectedImages) }
                    }
                    if (state.selectedImages.isNotEmpty()) {
                        // Count is read at composition, but the size lambda sums the selected
                        // images' sizes only when the sheet calls it. For example, sizes 100, 250
                        // and 50 give 400.
                        ImagePickerBottomSheet(
                            count = state.selectedImages.size,
                            size = { state.selectedImages.sumOf { it.size } },
                            onClear = { onEvent(ImagePickerEvent.ClearSelectedImages) },
                            onContinue = { onEvent(ImagePickerEvent.Continue) },
                        )
                    }
                }
            },
        ) { padding ->
            ImagePickerContent(pagerState, scope, state, scrollBehavior, onEvent)(padding)
        }
        }
    }
}

/**
 * List order sets each tab's index. That index is passed to onTabSelected and compared with
 * selectedTab, which ImagePickerContent takes from the pager's current page, so Photos is index 0
 * and Folders is index 1.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImagePickerTabs(
    modifier: Modifier = Modifier,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Tabs inside this provider take NoRippleIndication as their click indication instead of the
    // inherited one.
    CompositionLocalProvider(LocalIndication provides NoRippleIndication) {
        PrimaryTabRow(
            selectedTabIndex = selectedTab, modifier = modifier.fillMaxWidth()
        ) {
            listOf(PickerTab.Photos, PickerTab.Folders).forEachIndexed { index, tab ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { onTabSelected(index) },
                    text = { Text(text = stringResource(tab.titleRes)) },
                    icon = { Icon(painter = painterResource(tab.iconRes), contentDescription = null) },
                )
            }
        }
    }
}

/**
 * Holds no state. The clear icon appears only while hasSelection is true, select-all is always
 * shown, and every click goes to the caller's callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImagePickerTopBar(
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    allSelected: Boolean,
    hasSelection: Boolean,
    onBack: () -> Unit,
    onSelectAll: () -> Unit,
    onClearSelection: () -> Unit,
) {
    AppTopBar(
        title = { Text(text = stringResource(R.string.select_images)) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (hasSelection) {
                IconButton(onClick = onClearSelection) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            SelectAllButton(allSelected, onSelectAll)
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The checkbox only shows allSelected. Any click calls onSelectAll whatever the checked state, so
 * the caller decides what selecting or unselecting means.
 */
@Composable
fun SelectAllButton(allSelected: Boolean, onSelectAll: () -> Unit) {
    val isPremium = LocalIsPremium.current
    // The test tag lets UI tests find the select-all control.
    Box(
        modifier = Modifier
            .padding(end = 10.dp)
            .testTag("select_all_button")
    ) {
        val text = stringResource(R.string.select_all)
        // Both box colors use onPrimary and the checkmark uses primary, so checked and unchecked
        // differ only by the mark.
        val colorScheme = MaterialTheme.colorScheme
        CheckboxWithText(
            checked = allSelected,
            text = text,
            onClick = onSelectAll,
            colors = CheckboxDefaults.colors(
                checkedColor = colorScheme.onPrimary,
                uncheckedColor = colorScheme.onPrimary,
                checkmarkColor = colorScheme.primary,
            ),
        )
        // Badge marking select-all as a premium feature
        if (!isPremium) {
            // The Box aligns children to its top-start, so the offset of -5dp on each axis pulls
            // the badge up and left, past the checkbox corner.
            PremiumBadge(
                modifier = Modifier.offset((-5).dp, (-5).dp),
                tint = colorScheme.tertiaryContainer,
                size = 18,
            )
        }
    }
}

/**
 * Evaluated once on first read. Android 13 (TIRAMISU) and later get READ_MEDIA_IMAGES; earlier
 * versions get READ_EXTERNAL_STORAGE.
 */
internal val permissions by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        persistentListOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        persistentListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
internal val mainDispatcher by lazy { Dispatchers.Main }
