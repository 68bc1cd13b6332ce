/*
 * Lays out the result screen as a scrolling list filled by ResultListBuilder plus a top bar whose
 * back button sends a pop-back-stack event through ResultCallback. The list's nested-scroll
 * connection and the top bar use the same scroll behaviour, so scrolling the list drives the bar's
 * collapse.
 */
package app.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.convert.PhotoTool
import app.convert.RevisionEntity
import app.ads.adaptive.LocalThemeState as LocalAppDimensions

/**
 * The opt-in is needed because TopAppBarScrollBehavior is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ResultBody(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val revision: RevisionEntity?,
    private val state: ResultState,
    private val tool: PhotoTool?
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // ===== Result list =====
        val horizontalPadding = LocalAppDimensions.current.horizontalPadding

        // The caller's padding is applied outside the list. The horizontal inset and the 30 dp
        // vertical padding are content padding, so they sit inside the scrolling area.
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 30.dp),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing),
            content = remember(revision, state, tool) {
                // The builder is recreated only when revision, state or tool changes, so the
                // content lambda stays the same across other recompositions.
                ResultListBuilder(state, revision, tool)
            }
        )

        // ===== Top bar =====
        ResultTopBar(
            null,
            onBackClick = remember(state) { ResultCallback(state) },
            scrollBehavior = scrollBehavior
        )
    }
}
