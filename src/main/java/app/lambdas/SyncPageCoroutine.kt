/*
 * Copies the revision at the pager's current page into currentImage. The bounds check turns an
 * index beyond the loaded count into null. A null result leaves the previous image in place.
 */
package app.lambdas

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.convert.RevisionEntity
import kotlinx.coroutines.CoroutineScope

class SyncPageCoroutine(
    private val state: ShowcaseState,
    private val pagerState: PagerState,
    private val currentImage: MutableState<RevisionEntity?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val revisions = state.revisions
        val page = pagerState.currentPage
        // itemSnapshotList is read without triggering a load; for example, page 5 with itemCount 5
        // yields null.
        val revision = if (page >= revisions.itemCount) null else revisions.itemSnapshotList[page]
        // Keep the last shown image while the current page is not loaded
        currentImage.value = revision ?: currentImage.value
    }
}
