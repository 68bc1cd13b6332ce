/*
 * Lays out the compare screen body inside the scaffold padding. It shows the revisions as a
 * scrolling list or one centered image, and adds a tiny target box for the intro showcase. All of
 * it reads the receiver CompareState.
 */
package app.compare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.showcase.ShowcaseTargetFactory
import app.ui.revision.RevisionImage

/**
 * Scaffold content: a list when there is more than one revision, otherwise the single revision,
 * plus a small centered box that serves as the first showcase target.
 */
@Composable
public fun CompareState.ComparePaddingContent(
    padding: PaddingValues,
    showcase: ShowcaseTargetFactory,
    enabled: Boolean,
    modifier: Modifier,
) {
    Box(
        modifier = Modifier.padding(padding).fillMaxSize(),
    ) {
        // The list is used only for two or more paged items. For example, 3 items give a
        // LazyColumn, 1 item gives the centered single image, and 0 items with no preset revision
        // draw only the target box.
        if (revisions != null && revisions.itemCount > 1) {
            LazyColumn(
                contentPadding = CompareContentPadding,
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // Indexes whose paged item is still null are skipped rather than drawn.
                items(count = revisions.itemCount) { index ->
                    revisions[index]?.let { RevisionImage(Modifier, enabled, it, Dp.Unspecified) }
                }
            }
        } else if (revision != null || revisions?.itemCount == 1) {
            // The value comes from the first paged item when a paged list exists, otherwise from
            // the single revision. It is remembered without keys, so it stays fixed from the first
            // composition of this branch.
            val shown = remember { revisions?.get(0) ?: revision!! }
            RevisionImage(
                Modifier.padding(CompareContentPadding).align(Alignment.Center),
                enabled,
                shown,
                Dp.Unspecified,
            )
        }

        // Drawn last so it sits centered above the content, and registered as showcase target 0.
        // The caller's modifier ends up here, not on the outer Box.
        Box(modifier = showcase.applyTarget(modifier.size(1.dp).align(Alignment.Center), 0))
    }
}
