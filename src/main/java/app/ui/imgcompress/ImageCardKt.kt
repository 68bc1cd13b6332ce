/*
 * Draws an image as a square, tappable tile. The picture is loaded asynchronously and cropped to
 * fill the tile. A faint scrim layer on top carries a selection badge in the top-end corner and
 * the image name at the bottom.
 */
package app.ui.imgcompress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.convert.Image2
import app.ui.CheckmarkBadge
import coil3.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale

@Composable
fun ImageCard(
    image: Image2,
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxSize()
            .aspectRatio(ratio = 1f)
            .testTag("image_card"),
        shape = MaterialTheme.shapes.extraSmall,
        contentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
    ) {

        // Crop scales the picture to cover the square and clips the overflow, and no content
        // description is given.
        AsyncImage(image.path, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)

        // Drawn after the image, so the tinted layer, badge and name sit on top of it; the
        // BottomCenter default places the name at the bottom.
        Box(
            modifier = Modifier.background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.1f)),
            contentAlignment = Alignment.BottomCenter
        ) {

            CheckmarkBadge(Modifier.align(Alignment.TopEnd), selected)

            ProvideTextStyle(MaterialTheme.typography.labelSmall) {
                Text(text = image.name)
            }
        }
    }
}
