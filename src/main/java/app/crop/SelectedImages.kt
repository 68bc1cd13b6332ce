/*
 * Shows a header with the number of selected images and their total size, then a horizontal row of
 * thumbnails paged in from [images]. The count and size come from the caller, not from the paged
 * list, so the header can show totals for images whose pages have not loaded yet.
 */
package app.crop

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.convert.Image2
import app.ui.RemoteImage
import com.lansavia.image.compressor.R

/** The images a tool works on: how many and their total size, then a row of thumbnails. */
@Composable
fun SelectedImages(images: LazyPagingItems<Image2>, totalImages: Int, totalSize: Long) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The plural form is picked by totalImages, which is then passed with the formatted size
        // as the two format arguments; Formatter.formatFileSize formats the byte count in the
        // context's locale.
        Text(
            pluralStringResource(R.plurals.selected_images, totalImages, totalImages, Formatter.formatFileSize(context, totalSize)),
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Keys are the images' mediaId, so a thumbnail keeps its identity as pages load;
            // indexing images[index] asks paging to load that page and yields null for an item not
            // loaded yet, in which case that slot draws nothing.
            items(images.itemCount, key = images.itemKey { it.mediaId }) { index ->
                val image = images[index] ?: return@items
                RemoteImage({ image.path }, Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)), size = 128)
            }
        }
    }
}
