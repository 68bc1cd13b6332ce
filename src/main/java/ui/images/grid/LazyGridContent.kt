/*
 * Builds the grid's items from the paging state. The caller's header items come first. Then twenty
 * placeholders show while the first load runs or no list is given, and the paged images appear
 * once loaded. A refresh error adds nothing after the header.
 */
package ui.images.grid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.convert.Image2

internal class LazyGridContent(
    private val headerContent: LazyGridScope.() -> Unit,
    private val imageState: LazyPagingItems<Image2>?,
    private val selectionEnabled: Boolean,
    private val isSelected: (Image2) -> Boolean,
    private val onImageClicked: (Image2) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.headerContent()

        val items = imageState
        // Only the refresh state is checked, so append or prepend loads do not switch the grid
        // back to placeholders.
        when (items?.loadState?.refresh) {
            is LoadState.Error -> {} // nothing is shown on error
            LoadState.Loading, null -> {
                scope.items(count = 20) { ImagesPlaceholder() }
            }

            is LoadState.NotLoading -> {
                // Keys come from mediaId so cells keep their identity when pages shift, and all
                // cells share one content type so they can be reused.
                scope.items(
                    count = items.itemCount,
                    key = items.itemKey { it.mediaId },
                    contentType = { 1 },
                    itemContent = ImageItemContent(
                        state = items,
                        selectionEnabled = selectionEnabled,
                        isSelected = isSelected,
                        onImageClicked = onImageClicked
                    )
                )
            }
        }
    }
}
