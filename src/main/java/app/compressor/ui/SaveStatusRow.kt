/*
 * Draws the save dialog's preview for the current selection. It first draws a backdrop layer
 * chosen by the background type. It then draws the image from owner.label on top, either fitted or
 * cropped.
 */
package app.compressor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.ui.TransformedRemoteImage as BlurredPreviewImage
import kotlinx.collections.immutable.persistentListOf
import app.ui.RemoteImage as PreviewImage
import app.convert.Background
import app.image.BlurTransformation
import app.widgets.FilledBox

@Composable
internal fun SaveStatusRow(
    owner: SaveDialog,
    selection: MutableState<Background>
) {
    val backgroundState = selection.value
    when (backgroundState) {
        Background.BlurredBackground -> {
            val blurEffect = BlurTransformation(0, 3)
            val blurEffectNodes = persistentListOf(blurEffect)
            val modifier = Modifier
            // The blurred variant loads the same image as the foreground, but with the blur
            // transformation applied.
            BlurredPreviewImage({ owner.label }, modifier, blurEffectNodes)
        }

        is Background.ColoredBackground -> {
            val backgroundColor = Color(backgroundState.color)
            val resize = Modifier.background(backgroundColor, RectangleShape)
            // The colored variant draws a plain rectangle in the stored ARGB color behind the
            // image.
            FilledBox(resize)
        }

        // Cropped draws no backdrop, because the cropped image fills the area by itself.
        Background.CroppedBackground -> {}
    }

    // Crop fills the bounds and cuts off the overflow. The other two choices use Fit, so the whole
    // image shows over the backdrop.
    val blurLabel =
        if (selection.value == Background.CroppedBackground)
            ContentScale.Crop
        else
            ContentScale.Fit

    val modifier = Modifier.fillMaxWidth()
    PreviewImage({ owner.label }, modifier, null, blurLabel)
}
