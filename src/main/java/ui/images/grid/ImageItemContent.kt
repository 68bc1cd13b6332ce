package ui.images.grid

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.convert.Image2
import app.ui.imgcompress.ImageCard

/**
 * Returns the content for one cell by index. A cell shows its check mark while its image is
 * selected.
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
            Modifier,
            selected = isSelected(image),
            onClick = { onImageClicked(image) }
        )
    }
}
