/*
 * Draws a scrolling grid of image cards, fitting as many columns as the width allows with each
 * cell at least 110 dp wide. LazyGridContent fills the grid with the caller's header items first,
 * then either loading placeholders or the paged images. The square placeholder cell is defined
 * here as well.
 */
package ui.images.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.convert.Image2
import ui.common.LoadingBox

/**
 * Cells and edges get 5 dp of spacing. A null images list keeps the placeholders showing, because
 * LazyGridContent treats it the same as loading.
 */
@Composable
fun ImagesTab(
    modifier: Modifier,
    images: LazyPagingItems<Image2>?,
    isSelected: (Image2) -> Boolean,
    selectionEnabled: Boolean,
    onImageClicked: (Image2) -> Unit,
    headerContent: LazyGridScope.() -> Unit = {}

) = LazyVerticalGrid(
    modifier = modifier.testTag("images_tab"),
    columns = GridCells.Adaptive(110.dp),
    contentPadding = PaddingValues(5.dp),
    horizontalArrangement = Arrangement.spacedBy(5.dp),
    verticalArrangement = Arrangement.spacedBy(5.dp),
    content = LazyGridContent(
        headerContent, images,
        selectionEnabled,
        isSelected,
        onImageClicked
    )
)

/**
 * Fills its cell's width at a 1:1 ratio, drawn in the surface variant color.
 */
@Composable
fun ImagesPlaceholder() =
    LoadingBox(
        Modifier.fillMaxWidth().aspectRatio(1f).background(
            color = MaterialTheme.colorScheme.surfaceVariant,
            shape = MaterialTheme.shapes.extraSmall
        )
    )
