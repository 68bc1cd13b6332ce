/*
 * Draws one entry of the paged image row as an editor preview.
 */
package app.editor.presenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.convert.Image

@Composable
internal fun LazyItemScope.ImageItemsContent(
    index: Int,
    images: LazyPagingItems<Image>,
    state: EditPhotoState,
) {
    // Indexing LazyPagingItems can trigger a page load. While the item is still null, nothing is
    // drawn for this index.
    images[index]?.let { image ->
        EditPhotoPreview(
            // Each image takes the editor's whole width.
            modifier = Modifier.fillParentMaxWidth(),
            state = state,
            image = image,
        )
    }
}
