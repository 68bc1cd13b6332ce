/*
 * Stacks two full-size images loaded from the same text model. Underneath is a copy passed through
 * ImageTransformation(20, 2), and on top is an unmodified copy scaled with ContentScale.Fit.
 */
package app.crop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.BlurTransformation as ImageTransformation
import app.ui.RemoteImage as pageImage
import app.ui.TransformedRemoteImage as transformedPageImage
import kotlinx.collections.immutable.persistentListOf

@Composable
fun SearchField(
    text: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        transformedPageImage(
            model = { text },
            modifier = Modifier.fillMaxSize(),
            transformations = persistentListOf(ImageTransformation(20, 2))
        )

        // Fit can leave empty bands around the picture, and the transformed copy drawn first shows
        // through them.
        pageImage(
            model = { text },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
