/*
 * Fills the result list with one fixed-key header row followed by one row per paged revision.
 */
package app.result

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.itemKey
import app.convert.PhotoTool
import app.convert.RevisionEntity

class ResultListBuilder(
    private val state: ResultState,
    private val revision: RevisionEntity?,
    private val tool: PhotoTool?
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Header first, then one row per result item
            item(key = "header") {
                ResultHeader(revision, state, tool)
            }

            // Rows are keyed by revision id, so each row's state follows its item as pages load.
            items(
                count = state.revisions.itemCount,
                key = state.revisions.itemKey { it.id },
            ) { index ->
                val item = state.revisions[index]
                // Indexing the paged items can give null for a position that is not loaded yet.
                // ResultItemContent receives that value as it is.
                ResultItemContent(image = item, eventSink = state.eventSink, index = index)
            }
        }
    }
}
