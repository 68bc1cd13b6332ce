package app.compare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.BottomBanner
import app.ui.components.CompareTopBar
import app.ui.revision.RevisionImage

/** Space around the compared images. */
internal val CompareContentPadding = PaddingValues(16.dp)

/** The banner-ad slot under the compare screen. */
@Composable
internal fun CompareBottomBar() = BottomBanner()

/**
 * The compare screen: each result of a run, or the one result, before and after. Its first-time
 * guide (IntroShowcaseContent over ComparePaddingContent) needs the guides' showcase
 * (app.showcase, J18); until that builds, the screen is drawn here without the guide, so the
 * images take drags at once (the guide would hold them while [CompareState.showGuide]).
 */
@Composable
fun CompareState.CompareContent(modifier: Modifier) {
    Scaffold(
        modifier = modifier.testTag("compare_screen").navigationBarsPadding(),
        topBar = { CompareTopBar(this) },
        bottomBar = { CompareBottomBar() },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // As in ComparePaddingContent: a list for two or more results, else the single one.
            if (revisions != null && revisions.itemCount > 1) {
                LazyColumn(contentPadding = CompareContentPadding, verticalArrangement = Arrangement.spacedBy(20.dp)) {
                    items(count = revisions.itemCount) { index ->
                        revisions[index]?.let { RevisionImage(Modifier, true, it, Dp.Unspecified) }
                    }
                }
            } else {
                val shown = (if (revisions?.itemCount == 1) revisions[0] else null) ?: revision
                if (shown != null) {
                    RevisionImage(Modifier.padding(CompareContentPadding).align(Alignment.Center), true, shown, Dp.Unspecified)
                }
            }
        }
    }
}
