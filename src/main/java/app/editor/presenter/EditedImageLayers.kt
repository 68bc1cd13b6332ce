package app.editor.presenter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.convert.Background
import app.convert.Image2
import app.convert.ResizeMode
import app.ui.LocalImageLoader
import coil3.compose.AsyncImage

/**
 * The edited image as it will come out, in the card EditedImageCard sized to the output's ratio:
 * a Fit draws its background (colour, the blurred image, or the image zoomed to fill) and the
 * image fitted over it, Crop fills the card, Stretch stretches to it. The image is the cropped
 * bitmap once there is one, else the picture at [image]'s path.
 */
@Composable
internal fun EditedImageLayers(image: Image2, blurred: ImageBitmap?, cropped: ImageBitmap?, mode: ResizeMode?) {
    Box(Modifier.testTag("edited_image"), contentAlignment = Alignment.Center) {
        when (val background = (mode as? ResizeMode.Fit)?.background) {
            is Background.ColoredBackground -> Box(Modifier.matchParentSize().background(Color(background.color)))
            Background.BlurredBackground -> if (blurred != null) {
                Image(blurred, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            }
            Background.CroppedBackground -> EditedPicture(image, cropped, Modifier.matchParentSize(), ContentScale.Crop)
            null -> Unit
        }
        val scale = when (mode) {
            ResizeMode.Crop -> ContentScale.Crop
            ResizeMode.Stretch -> ContentScale.FillBounds
            else -> ContentScale.Fit
        }
        EditedPicture(image, cropped, if (mode == null) Modifier.fillMaxWidth() else Modifier.matchParentSize(), scale)
    }
}

@Composable
private fun EditedPicture(image: Image2, cropped: ImageBitmap?, modifier: Modifier, scale: ContentScale) {
    if (cropped != null) {
        Image(cropped, image.name, modifier, contentScale = scale)
    } else {
        AsyncImage(image.path, image.name, LocalImageLoader.current, modifier, contentScale = scale)
    }
}

/** The caption under an image of the editor: its name and its size in pixels. */
@Composable
internal fun TopBarContent(image: Image2) {
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Text(image.name)
        Text("${image.width} × ${image.height}")
    }
}
