package ui.images.grid

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.convert.Image2
import app.ui.imgcompress.ImageCard

/**
 * Returns the content for one cell by index. When selection is disabled, a cell stays enabled only
 * if its image is already selected.
 */
internal fun ImageItemContent(
    state: LazyPagingItems<Image2>,
    selectionEnabled: Boolean,
    isSelected: (Image2) -> Boolean,
    onImageClicked: (Image2) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    // Items not loaded yet show a placeholder
    when (val image = state[index]) {
        null -> ImagesPlaceholder()

        else -> ImageCard(
            image = image,
            null,
            enabled = selectionEnabled || isSelected(image),
            onClick = { onImageClicked(image) }
        )
    }
}
