/*
 * Builds the picker body inside the scaffold's padding: a tab row above a horizontal pager, both
 * driven by one PagerState. The selected tab follows the page on screen, and tapping a tab
 * animates the pager to that page. Each page is drawn by ImagePickerPage with the shared UI state,
 * scroll behavior and event callback.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ImagePickerContent(
    val pagerState: PagerState,
    val scope: CoroutineScope,
    val uiState: ImagePickerState,
    val scrollBehavior: TopAppBarScrollBehavior,
    val onEvent: (ImagePickerEvent) -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(Modifier.padding(padding)) {
            // The tap handler is remembered per scope and pagerState, so one lambda instance
            // survives recomposition. Each tap launches ImagePickerLoadSuspendLambda in that
            // scope.
            ImagePickerTabs(
                selectedTab = pagerState.currentPage,
                onTabSelected = remember<(Int) -> Unit>(scope, pagerState) {
                    { index -> scope.launch(block = ImagePickerLoadSuspendLambda(pagerState, index)) }
                },
            )
            // Each page's key is its own index.
            HorizontalPager(
                state = pagerState,
                key = remember<(Int) -> Any> { { page -> page } },
            ) { page ->
                ImagePickerPage(page, uiState, scrollBehavior, onEvent)
            }
        }
    }
}
