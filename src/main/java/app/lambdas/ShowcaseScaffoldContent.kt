/*
 * Lays out the screen body inside the scaffold padding. A horizontal pager takes all height left
 * above a surface that holds the info strip. Pages are keyed by revision id, so a page keeps its
 * zoom and viewer state when items load or shift.
 */
package app.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.paging.compose.itemKey
import app.convert.RevisionEntity

@Composable
fun ShowcaseScaffoldContent(
    state: ShowcaseState,
    modifier: Modifier,
    pagerState: PagerState,
    currentImage: MutableState<RevisionEntity?>,
    paddingValues: PaddingValues,
) {
    Column(Modifier.padding(paddingValues)) {
        // itemKey uses the remembered id function for loaded items and an index-based placeholder
        // key for unloaded ones; the caller's modifier is extended here with the weight and test
        // tag.
        HorizontalPager(
            state = pagerState,
            modifier = modifier.weight(1f).testTag("showcase_pager"),
            key = state.revisions.itemKey(remember { ShowcaseDispatchFunction() }),
        ) { page ->
            PagerPageContent(state, page)
        }
        Surface {
            ShowcaseInfoContent(pagerState, state, currentImage)
        }
    }
}
