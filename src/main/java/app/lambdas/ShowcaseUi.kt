/*
 * Builds the showcase screen: a scaffold with a top bar and the pager body. It owns the pager
 * state and currentImage, the revision shown in the title and the info strip. A LaunchedEffect
 * runs SyncPageCoroutine again whenever the page, the item count or the load state changes,
 * copying the loaded revision into currentImage. Back and share go out as events through
 * state.eventSink. Share sends the current currentImage value, which can be null before the first
 * sync.
 */
package app.lambdas

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.convert.RevisionEntity
import com.lansavia.image.compressor.R
import app.modifiers.screenPadding
import app.ui.components.AppTopBar

@Composable
fun ShowcaseTopBar(
    modifier: Modifier,
    onBack: () -> Unit,
    onShare: () -> Unit,
    revision: RevisionEntity?,
) {
    // The title shows the revision path, or an empty string while no revision is known.
    AppTopBar(
        { Text(revision?.path.orEmpty()) },
        Modifier,
        {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        },
        {
            IconButton(onClick = onShare) {
                Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.share))
            }
        },
    )
}

@Composable
fun ShowcaseUi(
    state: ShowcaseState,
    m: Modifier,
    viewWidth: Int,
) {
    // The start page is taken from viewWidth, and the page count is read on demand, so the pager
    // grows as paging loads more items.
    val pagerState = rememberPagerState(initialPage = viewWidth) { state.revisions.itemCount }
    // Starts null, so the title and info strip stay empty until the first sync finds a loaded
    // revision.
    val currentImage = rememberSaveable { mutableStateOf<RevisionEntity?>(null) }
    // loadState is a key so the sync runs again when the current page finishes loading, even if
    // page and count are unchanged.
    LaunchedEffect(
        pagerState.currentPage,
        state.revisions.itemCount,
        state.revisions.loadState,
        remember(state, pagerState, currentImage) { SyncPageCoroutine(state, pagerState, currentImage) },
    )
    // The same modifier m is applied to the scaffold here and passed on to the pager.
    Scaffold(
        modifier = m.screenPadding(),
        topBar = { ShowcaseTopBar(Modifier, { state.eventSink(ShowcaseEvent.PopBackStack) }, { state.eventSink(ShowcaseEvent.Share(currentImage.value)) }, currentImage.value) },
        bottomBar = {},
    ) { paddingValues ->
        ShowcaseScaffoldContent(state, m, pagerState, currentImage, paddingValues)
    }
}
